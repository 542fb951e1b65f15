package app.dispatch;

/**
 * Callback that receives one analyzed frame as an ImageHolder.
 */
public interface FrameListener {

    void onFrameAnalyzed(ImageHolder image);
}
