// Stand-in for a Kotlin function value kept in a registry list.
package dd;

public interface e_2 {
}
