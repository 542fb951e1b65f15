// Stand-in for the UI toolkit's callback without arguments (a Kotlin function).
package app.callbacks;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object> {
}
