/*
 * Looks components up by QualifiedKey and returns them as one raw Set.
 */
package core;

import components.QualifiedKey;

import java.util.Set;

/** Gives every registered component of the key's type. */
public interface ComponentContainer {
    Set setOf(QualifiedKey key);
}
