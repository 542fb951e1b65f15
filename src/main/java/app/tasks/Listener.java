/*
 * Handles one ActionRequest per call and returns nothing to the caller.
 */
package app.tasks;

public interface Listener {
    void handleIntent(ActionRequest request);
}
