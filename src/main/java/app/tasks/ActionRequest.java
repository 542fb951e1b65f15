/*
 * Marks request objects that Listener and Observer accept.
 */
package app.tasks;

public interface ActionRequest {
}
