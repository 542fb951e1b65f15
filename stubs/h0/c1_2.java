// Stand-in for the camera library's image-available listener.
package h0;

public interface c1_2 {
    void c(d1_2 reader);
}
