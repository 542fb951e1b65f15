// Stand-in for the task library's failure listener.
package r8;

public interface d_2 {
    void e(Exception exception);
}
