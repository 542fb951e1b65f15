/*
 * Adds a fixed offset after the inner transform runs: with offset 2 and Identity inside, 3 becomes
 * 5. Shifts nest by wrapping one inside another.
 */
package transforms;

/** The inner transform's result moved by offset. */
public final class Shift implements Transform {
    private final float offset;
    private final Transform inner;

    public Shift(float offset, Transform inner) {
        this.offset = offset;
        this.inner = inner;
    }

    @Override
    public float apply(float value) {
        return inner.apply(value) + offset;
    }
}
