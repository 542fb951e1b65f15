/*
 * Declares the accessors that frame types such as CroppedImageProxy implement.
 */
package app.dispatch;

/**
 * One camera frame: its size and the facts captured with it.
 */
public interface ImageHolder {
    ImageMetadata getImageInfo();

    int getWidth();

    int getHeight();
}
