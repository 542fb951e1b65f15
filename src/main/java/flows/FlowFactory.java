/*
 * Creates a MutableFlow from an initial value, null included.
 */
package flows;

public final class FlowFactory {
    public static MutableFlow create(Object initial) {
        return new MutableFlow(initial);
    }
}
