/*
 * Format failure exception that shares one instance without a stack trace outside test runs and
 * can also wrap a cause.
 */
package barcode.core;

public final class FormatException extends ReaderException {

    public static final FormatException INSTANCE = new FormatException();

    static {
        INSTANCE.setStackTrace(ReaderException.NO_STACK_TRACE);
    }

    public static FormatException getInstance() {
        return ReaderException.isTestRun ? new FormatException() : INSTANCE;
    }

    public FormatException() {
    }

    /**
     * A cause-carrying instance is built anew on each call and is never the shared one.
     */
    public FormatException(final Throwable cause) {
        super(cause);
    }

}
