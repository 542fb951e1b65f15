// Stand-in for the camera library's resolution selector: the bound size.
package app.camera.resolution;

public final class ResolutionSelector {
    public final ResolutionBound bound;

    public ResolutionSelector(AspectRatioStrategy aspectRatio, ResolutionBound bound) {
        this.bound = bound;
    }
}
