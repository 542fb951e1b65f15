/*
 * Another DataFlow state that carries nothing but its version.
 */
package store;

public final class Idle extends DataFlow {
    public Idle(int version) {
        super(version);
    }
}
