// Stand-in for the camera library's aspect-ratio strategy.
package app.camera.resolution;

public final class AspectRatioStrategy {
    public static final AspectRatioStrategy HIGHEST_AVAILABLE_STRATEGY = new AspectRatioStrategy();
}
