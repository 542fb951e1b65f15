// Stand-in for the vision library's trace level.
package l8;

public final class pa_2 {
    public static final int a = 0;
}
