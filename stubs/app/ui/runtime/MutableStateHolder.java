// Stand-in for the UI toolkit's mutable state: a value that the screen reads when it redraws.
package app.ui.runtime;

public final class MutableStateHolder {
    private volatile Object value;

    public MutableStateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        // A write here schedules no redraw, whereas Compose's mutable state invalidates the scopes
        // that read it.
        this.value = value;
    }
}
