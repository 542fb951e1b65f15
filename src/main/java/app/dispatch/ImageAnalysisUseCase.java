/*
 * Holds analysis state in public fields; attached is volatile, so a change made on one thread is
 * seen by others.
 */
package app.dispatch;

/**
 * The image-analysis use case: whether it is attached to a camera and how its output is rotated.
 */
public class ImageAnalysisUseCase {
    public volatile boolean attached;
    public boolean outputRotationEnabled;
    public int relativeRotation;
}
