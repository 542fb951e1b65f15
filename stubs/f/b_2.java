// Stand-in for the activity library's result callback.
package f;

public interface b_2 {
    void j(Object result);
}
