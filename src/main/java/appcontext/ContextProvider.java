/*
 * Holds an untyped context object, fixed at construction.
 */
package appcontext;

public final class ContextProvider {
    public final Object context;

    public ContextProvider(Object context) {
        this.context = context;
    }
}
