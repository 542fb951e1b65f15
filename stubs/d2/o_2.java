// Stand-in for a step that turns a value into the future of the next one.
package d2;

public interface o_2 {
    Object h(Object input);
}
