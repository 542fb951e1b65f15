/*
 * A DataFlow state that only passes its version on to the base class.
 */
package store;

public final class ActiveState extends DataFlow {
    public ActiveState(int version) {
        super(version);
    }
}
