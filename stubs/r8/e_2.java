// Stand-in for the task library's success listener.
package r8;

public interface e_2 {
    void d(Object result);
}
