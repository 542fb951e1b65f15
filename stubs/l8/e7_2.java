// Stand-in for the vision library's logged input-image info, built from its builder.
package l8;

import d7.k;

public final class e7_2 {
    public final k a;

    public e7_2(k builder) {
        a = builder;
    }
}
