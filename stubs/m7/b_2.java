// Stand-in for the transport runtime's critical section, run under the store's guard.
package m7;

public interface b_2 {
    Object b();
}
