/*
 * Carries one frame's facts in public final fields. Getters cover the tag bundle, timestamp and
 * rotation, while transform and sourceRotationDegrees are read as fields.
 */
package app.dispatch;

import android.graphics.Matrix;

import imaging.ImageTagBundle;

/**
 * The facts of one frame: tag bundle, timestamp, rotation, sensor-to-buffer transform and the
 * source frame's rotation.
 */
public final class ImageMetadata {
    public final ImageTagBundle tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    /**
     * The Matrix reference is kept as given, so changes made to it elsewhere show here.
     */
    public final Matrix transform;
    public final int sourceRotationDegrees;

    public ImageMetadata(ImageTagBundle tagBundle, long timestamp, int rotationDegrees, Matrix transform, int sourceRotationDegrees) {
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.sourceRotationDegrees = sourceRotationDegrees;
    }

    public ImageTagBundle getTagBundle() {
        return tagBundle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
