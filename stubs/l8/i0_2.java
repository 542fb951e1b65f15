// Stand-in for the vision library's log event, built from its event builder.
package l8;

import app.dispatch.w1_2;

public final class i0_2 {
    public final w1_2 a;

    public i0_2(w1_2 builder) {
        a = builder;
    }
}
