// Stand-in for the camera library's image proxy.
package app.dispatch;

public interface q1_2 {
}
