/*
 * Hands a TaskDescriptor to whatever the receiver dispatches it to.
 */
package app.core;

public interface Receiver {
    void dispatchTo(TaskDescriptor descriptor);
}
