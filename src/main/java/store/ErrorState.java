/*
 * A DataFlow state with no fields beyond the base class version.
 */
package store;

public final class ErrorState extends DataFlow {
    public ErrorState(int version) {
        super(version);
    }
}
