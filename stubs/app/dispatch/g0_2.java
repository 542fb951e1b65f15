// Stand-in for the camera library's image analyzer.
package app.dispatch;

public interface g0_2 {
    void a(q1_2 image);
}
