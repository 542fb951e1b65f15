// Stand-in for the vision library's metrics logger holder: the shared logger factory.
package l8;

import j8.r_2;

public final class oa_2 {
    public static r_2 a;
}
