/*
 * A checked exception that carries the ManagedSurface it concerns alongside its message.
 */
package app.core;

public final class ClosedSurfaceException extends Exception {
    public final ManagedSurface surface;

    public ClosedSurfaceException(String message, ManagedSurface surface) {
        super(message);
        this.surface = surface;
    }
}
