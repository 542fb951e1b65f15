/*
 * One shared EmptyEvent, compared by identity, marks an absent value.
 */
package defaults;

import events.EmptyEvent;

public final class Defaults {
    /** Stands for null inside a flow's state. */
    public static final EmptyEvent EMPTY = new EmptyEvent();
}
