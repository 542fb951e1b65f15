// Stand-in for the UI toolkit's two-argument callback (a Kotlin function): composer and changed flags.
package app.callbacks;

import kotlin.jvm.functions.Function2;

public interface Callback2 extends Function2<Object, Object, Object> {
}
