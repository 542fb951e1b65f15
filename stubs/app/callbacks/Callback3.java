// Stand-in for the UI toolkit's three-argument callback (a Kotlin function): scope, composer and changed flags.
package app.callbacks;

import kotlin.jvm.functions.Function3;

public interface Callback3 extends Function3<Object, Object, Object, Object> {
}
