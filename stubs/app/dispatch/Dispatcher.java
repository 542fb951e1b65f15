// Stand-in for a camera stream's dynamic range: its bit depth.
package app.dispatch;

public final class Dispatcher {
    public final int bitDepth;

    public Dispatcher(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public boolean isHighBitDepth() {
        return bitDepth > 8;
    }
}
