// Stand-in for the task library's task type: whether it succeeded, its result, its failure.
package r8;

public abstract class h_2 {
    public abstract boolean f();

    public abstract Object d();

    public abstract Exception exception();
}
