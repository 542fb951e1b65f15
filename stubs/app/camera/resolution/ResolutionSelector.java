// Stand-in for the camera library's resolution selector: aspect-ratio strategy and bound size.
package app.camera.resolution;

public final class ResolutionSelector {
    public final AspectRatioStrategy aspectRatio;
    public final ResolutionBound bound;

    public ResolutionSelector(AspectRatioStrategy aspectRatio, ResolutionBound bound) {
        this.aspectRatio = aspectRatio;
        this.bound = bound;
    }
}
