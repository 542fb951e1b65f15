// Stand-in for the JSON encoder's settings: object encoders, value encoders, the fallback and whether nulls are left out.
package ea;

import java.util.Map;

public final class d_2 {
    public final Map<Class<?>, a_2> V;
    public final Map<Class<?>, a_2> W;
    public final a_2 X;
    public final boolean Y;

    public d_2(Map<Class<?>, a_2> objects, Map<Class<?>, a_2> values, a_2 fallback, boolean ignoreNulls) {
        this.V = objects;
        this.W = values;
        this.X = fallback;
        this.Y = ignoreNulls;
    }
}
