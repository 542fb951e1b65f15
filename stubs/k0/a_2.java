// Stand-in for the futures library's asynchronous function.
package k0;

public interface a_2 {
    t9.a_2 apply(Object input);
}
