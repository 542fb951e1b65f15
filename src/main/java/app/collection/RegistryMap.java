/*
 * A HashMap under its own name, adding nothing to HashMap's behavior.
 */
package app.collection;

import java.util.HashMap;

public final class RegistryMap<K, V> extends HashMap<K, V> {
}
