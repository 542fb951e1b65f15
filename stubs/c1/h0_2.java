// Stand-in for a library callback that takes one value.
package c1;

public interface h0_2 {
    void h(Object value);
}
