// Stand-in for the UI toolkit's callback base: a Kotlin lambda of the given arity.
package app.base;

import kotlin.jvm.internal.Lambda;

public abstract class BaseTask extends Lambda<Object> {
    public BaseTask(int arity) {
        super(arity);
    }
}
