/*
 * Builds the scanner's camera view from a Context. It creates a preview view and a preview use
 * case drawing into it, plus an image-analysis use case that feeds the activity's barcode
 * analyzer. Both use cases are bound to the lifecycle owner through the provider from the future,
 * and the camera's zoom range and flash availability are published into the shared state holder.
 * The bound camera is stored on the activity for later torch and zoom actions. A failed bind ends
 * the activity with result code 4, yet the preview view is still returned.
 */
package barcode.ui;

import android.content.Context;
import android.util.Log;
import android.util.Size;

import androidx.lifecycle.v_2;

import app.camera.UseCaseConfigHolder;
import app.camera.bind.BoundCamera;
import app.camera.bind.CameraBindingProvider;
import app.camera.core.AnalysisConfig;
import app.camera.core.CameraConfigs;
import app.camera.core.CameraImpl;
import app.camera.core.PreviewConfig;
import app.camera.core.ReadOnlyConfig;
import app.camera.provider.CameraProviderFuture;
import app.camera.resolution.AspectRatioStrategy;
import app.camera.resolution.ResolutionBound;
import app.camera.resolution.ResolutionSelector;
import app.camera.view.PreviewView;
import app.dispatch.AnalysisHandler;
import app.dispatch.CameraSelector;
import app.dispatch.DispatchTask;
import app.dispatch.ImageAnalysis;
import app.dispatch.Preview;
import app.dispatch.PreviewBuilder;
import app.dispatch.ZoomState;
import app.ui.runtime.MutableStateHolder;

import barcode.analysis.BarcodeAnalyzer;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraBinder extends Lambda implements Function1 {

    /**
     * Supplies the executor, analyzer and selector, and receives the bound camera.
     */
    public final OSBARCScannerActivity activity;

    public final CameraProviderFuture providerFuture;

    public final v_2 lifecycleOwner;

    /**
     * Receives a new CameraState only after a successful bind.
     */
    public final MutableStateHolder cameraState;

    public CameraBinder(OSBARCScannerActivity activity, CameraProviderFuture providerFuture, v_2 lifecycleOwner, MutableStateHolder cameraState) {
        super(1);
        this.activity = activity;
        this.providerFuture = providerFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        PreviewView previewView = new PreviewView(context);

        // Preview use case drawing into the view's surface
        PreviewBuilder previewBuilder = new PreviewBuilder();
        PreviewConfig previewConfig = new PreviewConfig(ReadOnlyConfig.from(previewBuilder.config));
        CameraConfigs.validate(previewConfig);
        Preview preview = new Preview(previewConfig);
        preview.surfaceProviderExecutor = Preview.DEFAULT_EXECUTOR;
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // Analysis use case at 1920x1080
        AspectRatioStrategy aspectRatioStrategy = AspectRatioStrategy.HIGHEST_AVAILABLE_STRATEGY;
        // This size is the resolution bound handed to the selector together with the
        // highest-available aspect-ratio strategy.
        Size size = new Size(1920, 1080);
        ResolutionBound resolutionBound = new ResolutionBound(size);
        ResolutionSelector resolutionSelector = new ResolutionSelector(aspectRatioStrategy, resolutionBound);
        UseCaseConfigHolder analysisBuilder = new UseCaseConfigHolder(1);
        analysisBuilder.config.insertOption(CameraConfigs.OPTION_RESOLUTION_SELECTOR, resolutionSelector);
        analysisBuilder.config.insertOption(AnalysisConfig.OPTION_TARGET_ROTATION, 0);
        ReadOnlyConfig analysisOptions = ReadOnlyConfig.from(analysisBuilder.config);
        AnalysisConfig analysisConfig = new AnalysisConfig(analysisOptions);
        CameraConfigs.validate(analysisConfig);
        ImageAnalysis analysis = new ImageAnalysis(analysisConfig);

        OSBARCScannerActivity activity = this.activity;
        ExecutorService executor = activity.cameraExecutor;
        // These late-init checks run before the try, so a missing executor or analyzer escapes
        // invoke instead of finishing the activity.
        if (executor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
        BarcodeAnalyzer analyzer = activity.barcodeAnalyzer;
        if (analyzer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barcodeAnalyzer");
            throw null;
        }
        // Attach the barcode analyzer on the camera executor
        synchronized (analysis.lock) {
            // An existing handler gets the analyzer wrapped in a DispatchTask plus the executor,
            // under its own lock nested inside the analysis lock.
            AnalysisHandler handler = analysis.handler;
            if (handler != null) {
                DispatchTask task = new DispatchTask(1, analyzer);
                synchronized (handler.lock) {
                    handler.analyzer = task;
                    handler.executor = executor;
                }
            }
            // notifyActive runs only when no analyzer was attached before this call.
            if (analysis.analyzer == null) {
                analysis.notifyActive();
            }
            analysis.executor = executor;
            analysis.analyzer = analyzer;
        }
        try {
            OSBARCScannerActivity scannerActivity = this.activity;
            CameraBindingProvider provider = (CameraBindingProvider) this.providerFuture.get();
            v_2 owner = this.lifecycleOwner;
            CameraSelector selector = this.activity.selector;
            // Inside the try, a missing selector raises UninitializedPropertyAccessException, a
            // RuntimeException, so it takes the catch path with result code 4.
            if (selector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selector");
                throw null;
            }
            BoundCamera boundCamera = provider.bindToLifecycle(owner, selector, preview, analysis);
            MutableStateHolder mutableStateHolder = this.cameraState;
            boolean hasFlashUnit = ((CameraImpl) boundCamera.getCamera()).control.hasFlashUnit();
            ZoomState zoomState = (ZoomState) ((CameraImpl) boundCamera.getCamera()).control.getZoomState().getValue();
            // Each zoom bound falls back to 1.0 when the camera has no zoom state, giving a range
            // of 1.0 to 1.0.
            float maxZoomRatio = zoomState != null ? zoomState.getMaxZoomRatio() : 1.0f;
            ZoomState zoomState2 = (ZoomState) ((CameraImpl) boundCamera.getCamera()).control.getZoomState().getValue();
            float minZoomRatio = zoomState2 != null ? zoomState2.getMinZoomRatio() : 1.0f;
            mutableStateHolder.setValue(new CameraState(maxZoomRatio, minZoomRatio, hasFlashUnit));
            // Torch and zoom actions read this field; it stays unset when binding fails.
            scannerActivity.camera = boundCamera;
            return previewView;
        } catch (Exception e) {
            // A null message is not logged, but the result code and finish still follow.
            String message = e.getMessage();
            if (message != null) {
                Log.e("OSBARCScannerActivity", message);
            }
            this.activity.setResult(4);
            this.activity.finish();
            // The view is returned even after finish, so the caller still gets a view to place.
            return previewView;
        }
    }
}
