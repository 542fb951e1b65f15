// Stand-in for a one-argument callback.
package ec;

public interface c_2 {
    void h(Object value);
}
