// Stand-in for the camera library's image-analysis use case: its config, dispatcher, analyzer and whether it is active.
package app.dispatch;

import app.camera.core.AnalysisConfig;

import java.util.concurrent.Executor;

public final class ImageAnalysis {
    public final Object lock = new Object();
    public final AnalysisConfig config;
    public final AnalysisHandler handler = new AnalysisHandler();
    public g0_2 analyzer;
    public Executor executor;
    public boolean active;

    public ImageAnalysis(AnalysisConfig config) {
        this.config = config;
    }

    public void notifyActive() {
        active = true;
    }
}
