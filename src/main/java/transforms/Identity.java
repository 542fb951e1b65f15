/*
 * The Transform that returns its input unchanged, as a single shared instance.
 */
package transforms;

public enum Identity implements Transform {
    INSTANCE;

    @Override
    public float apply(float value) {
        return value;
    }
}
