// Stand-in for a no-argument callback.
package ec;

public interface d_2 {
    void a();
}
