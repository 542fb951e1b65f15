// Stand-in for the barcode detector's options: one format flag, or all formats.
package za;

public final class b_2 {
    public final int a;
    public final boolean b;

    public b_2(int formats, boolean allFormats) {
        a = formats;
        b = allFormats;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a == a && ((b_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return a * 31 + (b ? 1 : 0);
    }
}
