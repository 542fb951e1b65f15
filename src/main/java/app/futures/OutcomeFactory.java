/*
 * Wraps a value in a successfully completed Outcome of kind 0.
 */
package app.futures;

public final class OutcomeFactory {
    public static Outcome completed(Object value) {
        return new Outcome(0, value);
    }
}
