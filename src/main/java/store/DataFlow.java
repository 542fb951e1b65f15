/*
 * Base of the store states; the version is fixed once the state is built and is read directly.
 */
package store;

/** A state of the store, stamped with the version of the data it was made from. */
public abstract class DataFlow {
    public final int version;

    protected DataFlow(int version) {
        this.version = version;
    }
}
