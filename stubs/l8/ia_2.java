// Stand-in for the vision library's metrics logger options; all options are alike, so they share one logger.
package l8;

public final class ia_2 {
    @Override
    public boolean equals(Object o) {
        return o instanceof ia_2;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
