// Stand-in for the task library's completion listener, told once the task completes.
package r8;

public interface k_2 {
    void c(n_2 task);
}
