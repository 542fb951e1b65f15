// Stand-in for the camera library's resolution strategy: the bound size that frames should fit.
package app.camera.resolution;

import android.util.Size;

public final class ResolutionBound {
    public final Size size;

    public ResolutionBound(Size size) {
        this.size = size;
    }
}
