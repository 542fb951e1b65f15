/*
 * Removes the entry for an ActionRequest and returns an untyped result.
 */
package app.tasks;

public interface Observer {
    Object removeEntry(ActionRequest request);
}
