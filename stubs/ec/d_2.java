// Stand-in for the scanner helper's error callback.
package ec;

public interface d_2 {
    void a();
}
