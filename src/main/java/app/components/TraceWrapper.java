/*
 * Keeps one Emitter as its factory, fixed when the wrapper is built.
 */
package app.components;

public final class TraceWrapper {
    public final Emitter factory;

    public TraceWrapper(Emitter factory) {
        this.factory = factory;
    }
}
