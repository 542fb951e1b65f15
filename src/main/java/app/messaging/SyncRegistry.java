/*
 * Holds a raw-typed map of entries, backed by a RegistryMap.
 */
package app.messaging;

import app.collection.RegistryMap;

import java.util.Map;

public final class SyncRegistry {
    public final Map entries = new RegistryMap<>();
}
