/*
 * Runs one of two queued jobs, chosen by the mode each constructor fixes, with its arguments held
 * in eight Object slots that run() casts back to their types. In mode 0 it wraps a frame in a
 * CroppedImageProxy with metadata, clamps the crop, hands the result to the frame listener and
 * completes the handle, or fails the handle when the analyzer is detached. Mode 1 passes its
 * stored values unchanged to LlaveroPlugin.forwardDesenvolver.
 */
package app.dispatch;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.concurrent.CompletionHandle;

import com.getcapacitor.PluginCall;

import ec.mil.fae.chasqui.movil.LlaveroPlugin;

import imaging.ImageTagBundle;

import javax.crypto.Cipher;

public final class DispatchedTask implements Runnable {

    /**
     * Each slot's type depends on mode, so a cast in run() fails if a constructor stores a
     * different type in a slot than its case reads.
     */
    public final int mode;
    public final Object target;
    public final Object input;
    public final Object matrix;
    public final Object extra;
    public final Object cropRect;
    public final Object listener;
    public final Object callback;

    public DispatchedTask(ImageAnalysisUseCase imageAnalysisAbstractAnalyzer, ImageHolder image, Matrix matrix, ImageHolder imageProxy, Rect rect, FrameListener listener, CompletionHandle completer) {
        this.mode = 0;
        this.target = imageAnalysisAbstractAnalyzer;
        this.input = image;
        this.matrix = matrix;
        this.extra = imageProxy;
        this.cropRect = rect;
        this.listener = listener;
        this.callback = completer;
    }

    public DispatchedTask(
            LlaveroPlugin plugin,
            String titulo,
            String subtitulo,
            String cancelar,
            PluginCall call,
            byte[] cifrado,
            Cipher cipher
    ) {
        // Slots are reused with different types here: extra holds the subtitle and matrix the
        // cancel text. run() must read the same slots, so both sides have to stay matched.
        this.mode = 1;
        this.target = plugin;
        this.input = titulo;
        this.extra = subtitulo;
        this.matrix = cancelar;
        this.cropRect = call;
        this.listener = cifrado;
        this.callback = cipher;
    }

    @Override
    public final void run() {
        // Only 0 is tested here, so any other mode falls to the plugin branch; the second
        // constructor sets mode 1.
        switch (this.mode) {
            case 0: {
                ImageAnalysisUseCase imageAnalysisAbstractAnalyzer = (ImageAnalysisUseCase) this.target;
                ImageHolder image = (ImageHolder) this.input;
                Matrix matrix = (Matrix) this.matrix;
                ImageHolder imageProxy = (ImageHolder) this.extra;
                Rect rect = (Rect) this.cropRect;
                FrameListener listener = (FrameListener) this.listener;
                CompletionHandle completer = (CompletionHandle) this.callback;
                if (imageAnalysisAbstractAnalyzer.attached) {
                    ImageTagBundle tagBundle = image.getImageInfo().getTagBundle();
                    long timestamp = image.getImageInfo().getTimestamp();
                    Matrix transform = matrix;
                    ImageHolder secondaryFrame = imageProxy;
                    // Tag bundle, timestamp and rotation degrees come from the input frame, while
                    // the rotation slot is 0 whenever outputRotationEnabled is set; for example, a
                    // relativeRotation of 90 is recorded as 0.
                    ImageMetadata metadata = new ImageMetadata(tagBundle, timestamp, imageAnalysisAbstractAnalyzer.outputRotationEnabled ? 0 : imageAnalysisAbstractAnalyzer.relativeRotation, transform, image.getImageInfo().getRotationDegrees());
                    // The wrapped pixels are those of the extra frame, not of the input frame that
                    // supplied the metadata.
                    CroppedImageProxy croppedImage = new CroppedImageProxy(secondaryFrame, null, metadata);
                    Rect crop = rect;
                    if (!crop.isEmpty()) {
                        // Clamp the crop rect to the image bounds
                        Rect clampedRect = new Rect(crop);
                        // For example, crop (-10,-10,50,50) on a 100x80 image becomes (0,0,50,50),
                        // while crop (200,0,300,10) has no overlap and becomes empty.
                        if (!clampedRect.intersect(0, 0, croppedImage.width, croppedImage.height)) {
                            clampedRect.setEmpty();
                        }
                        synchronized (croppedImage.lock) {
                            croppedImage.cropRect = clampedRect;
                        }
                    }
                    listener.onFrameAnalyzed(croppedImage);
                    // The handle completes only after the listener returns, so if the listener
                    // throws, this line is not reached.
                    completer.set(null);
                    return;
                }
                completer.setException(new androidx.fragment.app.a0_2("ImageAnalysis is detached"));
                return;
            }
            default: {
                LlaveroPlugin.forwardDesenvolver(
                        (LlaveroPlugin) this.target,
                        (String) this.input,
                        (String) this.extra,
                        (String) this.matrix,
                        (PluginCall) this.cropRect,
                        (byte[]) this.listener,
                        (Cipher) this.callback
                );
            }
        }
    }
}
