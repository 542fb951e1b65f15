package app.dispatch;

/**
 * Callback that receives one analyzed frame as an ImageProxy.
 */
public interface FrameListener {

    void onFrameAnalyzed(ImageProxy image);
}
