// Stand-in for the task library's completion source: the task that its owner completes.
package r8;

public final class i_2 {
    public final n_2 a = new n_2();
}
