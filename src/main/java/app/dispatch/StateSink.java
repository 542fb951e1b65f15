/*
 * Receives frame metadata to apply as the image format.
 */
package app.dispatch;

public interface StateSink {
    void applyImageFormat(FrameMetadata frameMetadata);
}
