// Stand-in for the camera library's future of the camera provider, complete at once with the device's provider.
package app.camera.provider;

import app.camera.bind.CameraBindingProvider;

import java.util.concurrent.CompletableFuture;

public final class CameraProviderFuture extends CompletableFuture<Object> {
    public static CameraProviderFuture getInstance() {
        CameraProviderFuture future = new CameraProviderFuture();
        future.complete(new CameraBindingProvider());
        return future;
    }
}
