/*
 * Marks types that a Receiver can be handed; it declares no methods.
 */
package app.core;

public interface TaskDescriptor {
}
