package imaging;

/**
 * The tags that travel with a camera frame from capture to analysis.
 */
public final class ImageTagBundle {
}
