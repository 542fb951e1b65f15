/*
 * Marks preview callback types; it declares no methods of its own.
 */
package app.preview;

public interface Callback {
}
