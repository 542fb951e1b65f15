// Stand-in for the Kotlin one-argument function type.
package dd;

public interface c_2 {
    Object h(Object argument);
}
