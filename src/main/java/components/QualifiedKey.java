/*
 * Built only through of; equals is not overridden, so two keys for one type compare by identity.
 */
package components;

/** Names the type of the components a container is asked for. */
public final class QualifiedKey {
    public final Class<?> type;

    private QualifiedKey(Class<?> type) {
        this.type = type;
    }

    public static QualifiedKey of(Class<?> type) {
        return new QualifiedKey(type);
    }
}
