/*
 * A class with no members, whose instances differ only by identity.
 */
package events;

public final class EmptyEvent {
}
