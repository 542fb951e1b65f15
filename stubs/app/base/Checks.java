// Stand-in for the UI toolkit's null checks, handing on to Kotlin's own.
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
