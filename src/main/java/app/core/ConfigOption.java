/*
 * Keys config maps by id string, so separately created options with one id find the same entry; a
 * null id makes equals and hashCode throw.
 */
package app.core;

// A config key; two options with the same id are the same key.
public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigOption && id.equals(((ConfigOption) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
