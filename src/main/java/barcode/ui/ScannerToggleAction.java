package barcode.ui;

import android.util.Log;

import app.camera.bind.BoundCamera;
import app.camera.core.CameraControl;
import app.camera.core.CameraControlImpl;
import app.ui.runtime.MutableStateHolder;

import com.outsystems.plugins.barcode.view.OSBARCScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Scanner button actions chosen by variant: 0 flips the activity's scan flag, 1 flips the torch, 2
 * and higher set one of two linear zoom levels. Each also writes the shared state holder: 0 and 1
 * negate a Boolean held there, 2 stores 2 and the others store 3. Torch and zoom calls go through
 * the bound camera the activity holds and are skipped when it has none.
 */
public final class ScannerToggleAction extends Lambda implements Function0 {

    public final int variant;

    public final OSBARCScannerActivity activity;

    public final MutableStateHolder flashState;

    public ScannerToggleAction(OSBARCScannerActivity activity, MutableStateHolder flashState, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
        this.flashState = flashState;
    }

    @Override
    public final Object invoke() {
        OSBARCScannerActivity activity = this.activity;
        MutableStateHolder state = this.flashState;
        switch (variant) {
            case 0:
                // Toggle scanning and its state
                activity.scan ^= true;
                // Assumes the holder contains a Boolean; any other value fails the cast.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 1:
                // Toggle the torch
                try {
                    // With no bound camera or control the torch call is skipped, but the state is
                    // still negated below.
                    BoundCamera boundCamera = activity.camera;
                    if (boundCamera != null) {
                        CameraControl control = boundCamera.getCameraControl();
                        if (control != null) {
                            boolean enabled = !(Boolean) state.getValue();
                            ((CameraControlImpl) control).enableTorch(enabled);
                        }
                    }
                    // Reached only if enableTorch did not throw; after an exception the state
                    // keeps its old value.
                    state.setValue(!(Boolean) state.getValue());
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        Log.e("OSBARCScannerActivity", message);
                    }
                }
                return Unit.INSTANCE;
            case 2: {
                // The state value is stored even when no camera is bound; this variant asks for
                // linear zoom 1.0 and the default asks for 2.0.
                state.setValue(2);
                BoundCamera boundCamera = activity.camera;
                if (boundCamera != null) {
                    CameraControl control = boundCamera.getCameraControl();
                    if (control != null) {
                        ((CameraControlImpl) control).setLinearZoom(1.0f);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(3);
                BoundCamera boundCamera = activity.camera;
                if (boundCamera != null) {
                    CameraControl control = boundCamera.getCameraControl();
                    if (control != null) {
                        ((CameraControlImpl) control).setLinearZoom(2.0f);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
