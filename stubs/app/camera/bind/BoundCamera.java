// Stand-in for a camera bound to a lifecycle: hands its frame to the preview and the active analysis.
package app.camera.bind;

import android.graphics.Bitmap;

import app.camera.core.CameraControl;
import app.camera.core.CameraImpl;
import app.dispatch.AnalysisHandler;
import app.dispatch.ImageAnalysis;
import app.dispatch.Preview;
import app.dispatch.g0_2;
import app.dispatch.q1_2;

import java.util.concurrent.Executor;

public final class BoundCamera {
    private final CameraImpl camera;
    public final Preview preview;
    public final ImageAnalysis analysis;
    private final Bitmap frame;

    public BoundCamera(CameraImpl camera, Preview preview, ImageAnalysis analysis, Bitmap frame) {
        this.camera = camera;
        this.preview = preview;
        this.analysis = analysis;
        this.frame = frame;
    }

    public CameraImpl getCamera() {
        return camera;
    }

    public CameraControl getCameraControl() {
        return camera.control;
    }

    /**
     * Each call hands the one bitmap given at construction to the preview and, while analysis is
     * active, to the analyzer.
     */
    public void deliverFrame() {
        preview.surfaceProviderExecutor.execute(() -> preview.surfaceProvider.accept(frame));
        if (!analysis.active) {
            return;
        }
        AnalysisHandler handler = analysis.handler;
        g0_2 analyzer;
        Executor executor;
        synchronized (handler.lock) {
            analyzer = handler.analyzer;
            executor = handler.executor;
        }
        executor.execute(() -> analyzer.a(new q1_2(frame, 0)));
    }
}
