/*
 * Pairs one metadata name with its value, both fixed at construction.
 */
package app.eventstore;

public final class EventMeta {
    public final String name;
    public final String value;

    public EventMeta(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
