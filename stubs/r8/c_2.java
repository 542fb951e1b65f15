// Stand-in for the task library's completion listener.
package r8;

public interface c_2 {
    void g(h_2 task);
}
