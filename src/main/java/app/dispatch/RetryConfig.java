/*
 * Holds an immutable retry policy made of a retry flag, a delay in milliseconds and a
 * complete-without-failure flag, along with shared preset instances.
 */
package app.dispatch;

public final class RetryConfig {
    public static final RetryConfig NO_RETRY = new RetryConfig(false, 0, false);
    public static final RetryConfig DEFAULT_RETRY = new RetryConfig(true, 500, false);
    public static final RetryConfig COMPLETE_WITHOUT_FAILURE;

    static {
        new RetryConfig(true, 100L, false);
        COMPLETE_WITHOUT_FAILURE = new RetryConfig(false, 0L, true);
    }

    public final boolean shouldRetry;
    public final long delayMillis;
    public final boolean completeWithoutFailure;

    public RetryConfig(boolean shouldRetry, long retryDelayMillis, boolean completeWithoutFailure) {
        this.shouldRetry = shouldRetry;
        this.delayMillis = retryDelayMillis;
        if (completeWithoutFailure) {
            // The check runs only when completeWithoutFailure is true, so (true, 100, true) fails
            // here while (false, 0, true) passes.
            Preconditions.check("shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry);
        }
        this.completeWithoutFailure = completeWithoutFailure;
    }
}
