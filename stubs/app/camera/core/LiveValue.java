// Stand-in for the camera library's observable value, read once.
package app.camera.core;

public final class LiveValue {
    private final Object value;

    public LiveValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
