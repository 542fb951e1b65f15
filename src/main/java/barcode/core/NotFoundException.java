/*
 * Not-found exception that shares one instance without a stack trace outside test runs and returns
 * a new one per call in tests.
 */
package barcode.core;

public final class NotFoundException extends ReaderException {

    public static final NotFoundException INSTANCE = new NotFoundException();

    static {
        INSTANCE.setStackTrace(ReaderException.NO_STACK_TRACE);
    }

    public static NotFoundException getInstance() {
        return ReaderException.isTestRun ? new NotFoundException() : INSTANCE;
    }
}
