/*
 * Deletes events and hands back an untyped result.
 */
package app.guard;

public interface EventHandler {
    Object deleteEvents();
}
