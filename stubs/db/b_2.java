// Stand-in for the barcode detector's check for its bundled model; this detector is bundled.
package db;

public final class b_2 {
    public static boolean c() {
        return true;
    }
}
