// Stand-in for the barcode detector's registrar: its model resources per options and its executor.
package db;

import java.util.function.Supplier;

public final class c_2 {
    public final j8.r_2 a = new j8.r_2(1);
    public final Selector b = new Selector();

    public static final class Selector {
        public final Supplier a = () -> xa.k.INSTANCE;
    }
}
