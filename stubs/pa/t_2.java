// Stand-in for a builder with untyped slots: the client metrics' (window, per-source list, global metrics, namespace), or the scheduler's (store, batch).
package pa;

public final class t_2 {
    public Object W;
    public Object X;
    public Object Y;
    public String V;
}
