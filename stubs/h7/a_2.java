// Stand-in for the transport runtime's client metrics: the dropped-event counts per log source.
package h7;

import java.util.List;

public final class a_2 {
    public static int e;
    public final List<?> b;

    public a_2(pa.t_2 builder) {
        this.b = (List<?>) builder.X;
    }
}
