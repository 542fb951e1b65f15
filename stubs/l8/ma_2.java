// Stand-in for the vision library's metrics logger: its library name, version task and last log time per event type.
package l8;

import java.util.HashMap;

import r8.n_2;

public final class ma_2 {
    public final String g = "vision-common";
    public final n_2 e = new n_2();
    public final HashMap i = new HashMap();

    public ma_2() {
        xa.k.INSTANCE.execute(() -> e.setResult(v7.f_2.c.a(g)));
    }
}
