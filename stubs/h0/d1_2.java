// Stand-in for the camera library's image reader: hands out its latest image.
package h0;

public interface d1_2 {
    app.dispatch.c1_2 l();
}
