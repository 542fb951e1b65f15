// Stand-in for the vision library's trace setup check.
package l8;

public final class qa_2 {
    public static void b() {
    }
}
