/*
 * Checksum failure exception, shared as one instance without a stack trace, except in test runs,
 * where each getInstance call builds a fresh one.
 */
package barcode.core;

public final class ChecksumException extends ReaderException {

    public static final ChecksumException INSTANCE = new ChecksumException();

    static {
        INSTANCE.setStackTrace(ReaderException.NO_STACK_TRACE);
    }

    /**
     * A fresh object per call in test runs keeps failures from sharing one exception.
     */
    public static ChecksumException getInstance() {
        return ReaderException.isTestRun ? new ChecksumException() : INSTANCE;
    }
}
