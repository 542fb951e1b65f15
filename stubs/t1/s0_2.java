// Stand-in for the UI toolkit's state holder.
package t1;

public interface s0_2 {
    Object getValue();
}
