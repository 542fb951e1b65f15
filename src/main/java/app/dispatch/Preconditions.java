/*
 * Fails a false condition with an IllegalArgumentException that carries the given message, which
 * is passed ahead of the condition.
 */
package app.dispatch;

/**
 * Argument checks that fail with the caller's message.
 */
final class Preconditions {
    private Preconditions() {
    }

    static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
