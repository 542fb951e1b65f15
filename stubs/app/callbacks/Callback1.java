// Stand-in for the UI toolkit's one-argument callback (a Kotlin function).
package app.callbacks;

import kotlin.jvm.functions.Function1;

public interface Callback1 extends Function1<Object, Object> {
}
