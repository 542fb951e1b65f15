/*
 * Base of the decoder's checked failures; its subclasses hand out one shared instance except in
 * test runs.
 */
package barcode.core;

public abstract class ReaderException extends Exception {

    /**
     * True when the surefire.test.class.path system property is set, read once when the class
     * loads.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

    public ReaderException() {
    }

    public ReaderException(final Throwable cause) {
        super(cause);
    }

    /**
     * Returns without recording a stack trace for any instance built.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
