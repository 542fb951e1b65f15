/*
 * Defers image analysis to an executor. The constructor stores the analyzer, frame, transform,
 * second frame, crop and listener, and analyze() bundles them with the caller's completion handle
 * into a mode-0 DispatchedTask that it posts on that executor.
 */
package app.dispatch;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.concurrent.CompletionHandle;

import async.AsyncOperation;

import java.util.concurrent.Executor;

public final class ImageAnalysisTask implements AsyncOperation {
    public final ImageAnalysisUseCase analyzer;
    public final Executor executor;
    public final ImageHolder frame;
    public final Matrix transform;
    public final ImageHolder secondaryFrame;
    public final Rect cropRect;
    public final FrameListener listener;

    public ImageAnalysisTask(ImageAnalysisUseCase imageAnalysisAbstractAnalyzer, Executor executor, ImageHolder image, Matrix matrix, ImageHolder imageProxy, Rect rect, FrameListener imageInfo) {
        this.analyzer = imageAnalysisAbstractAnalyzer;
        this.executor = executor;
        this.frame = image;
        this.transform = matrix;
        this.secondaryFrame = imageProxy;
        this.cropRect = rect;
        this.listener = imageInfo;
    }

    @Override
    public final Object analyze(CompletionHandle completer) {
        DispatchedTask task = new DispatchedTask(this.analyzer, this.frame, this.transform, this.secondaryFrame, this.cropRect, this.listener, completer);
        Executor executor = this.executor;
        executor.execute(task);
        // This returns as soon as the task is posted, so the analysis outcome reaches the caller
        // only through the completion handle.
        return "analyzeImage";
    }
}
