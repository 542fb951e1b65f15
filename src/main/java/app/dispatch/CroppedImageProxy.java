/*
 * Presents a wrapped frame with replacement metadata and, when one is given, a replacement size.
 * Width and height are fixed in the constructor and are not read from the wrapped image
 * afterwards.
 */
package app.dispatch;

import android.graphics.Rect;
import android.util.Size;

/**
 * A frame's pixels under other metadata, with a crop rect that starts as the whole image.
 */
public final class CroppedImageProxy implements ImageHolder {
    public final Object lock = new Object();
    public final ImageHolder image;
    public final ImageMetadata info;
    public final int width;
    public final int height;
    public Rect cropRect;

    // With no size given, the frame keeps the size of the image it wraps.
    public CroppedImageProxy(ImageHolder image, Size size, ImageMetadata info) {
        this.image = image;
        this.info = info;
        // For example, a 640x480 image with no size stays 640x480, and the crop rect becomes (0,
        // 0, 640, 480).
        this.width = size == null ? image.getWidth() : size.getWidth();
        this.height = size == null ? image.getHeight() : size.getHeight();
        // cropRect is public and mutable, so callers can narrow it after construction.
        this.cropRect = new Rect(0, 0, width, height);
    }

    @Override
    public ImageMetadata getImageInfo() {
        return info;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
