// Stand-in for the camera device's provider: binds use cases to a camera whose frames come from the image file a run names.
package app.camera.bind;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.v_2;

import app.camera.core.CameraControlImpl;
import app.camera.core.CameraImpl;
import app.dispatch.CameraSelector;
import app.dispatch.ImageAnalysis;
import app.dispatch.Preview;
import app.dispatch.ZoomState;

import java.io.File;

public final class CameraBindingProvider {
    public static volatile String frameFile;

    // With no image named there is no camera to bind to.
    public BoundCamera bindToLifecycle(v_2 owner, CameraSelector selector, Preview preview, ImageAnalysis analysis) {
        if (frameFile == null || !new File(frameFile).isFile()) {
            throw new IllegalArgumentException("No camera can be found: no frame image " + frameFile);
        }
        // Owner and selector are ignored here, and each bind decodes the file again for a new
        // camera, unlike a provider that picks the camera its selector matches.
        Bitmap frame = BitmapFactory.decodeFile(frameFile);
        return new BoundCamera(new CameraImpl(new CameraControlImpl(true, new ZoomState(1.0f, 4.0f))), preview, analysis, frame);
    }
}
