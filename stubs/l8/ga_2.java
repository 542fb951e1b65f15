// Stand-in for the vision library's default trace.
package l8;

public final class ga_2 {
    public static final ha_2 b0 = new ha_2("MobileVisionBase#run");
}
