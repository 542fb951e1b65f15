/*
 * Gives one timestamp, as a long, for whatever owns an action.
 */
package actions;

public interface ActionOwner {
    long getTimestamp();
}
