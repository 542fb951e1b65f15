// Stand-in for Kotlin's intrinsics: null checks and equality.
package ed;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
