// Stand-in for the preview view's surface provider and the request it serves.
package app.preview;

import app.dispatch.SurfaceRequestHandle;

public final class TextureViewSurfaceProvider {
    public final SurfaceRequestHandle request;

    public TextureViewSurfaceProvider(SurfaceRequestHandle request) {
        this.request = request;
    }
}
