// Stand-in for the scanner library's screen: an Activity that draws through the recording composer and hosts the scanner's callbacks.
package com.outsystems.plugins.barcode.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.v_2;

import app.camera.bind.BoundCamera;
import app.camera.provider.CameraProviderFuture;
import app.dispatch.CameraSelector;
import app.tasks.TaskRunner;
import app.ui.permission.PermissionCallback;
import app.ui.runtime.Composer;
import app.ui.state.ScannerState;

import barcode.analysis.BarcodeAnalyzer;
import barcode.helper.ZxingBarcodeHelper;
import barcode.scan.BarcodeSelection;
import barcode.ui.ButtonLabel;
import barcode.ui.CameraBinder;
import barcode.ui.CameraState;
import barcode.ui.ScannerCallbackHandler;
import barcode.ui.ScannerContentRenderer;
import barcode.ui.ScannerPermissionContent;
import barcode.ui.ScannerResultAction;
import barcode.ui.ScannerToggleAction;
import barcode.ui.ScannerZoomAction;
import barcode.utils.CameraPreviewStarter;

import gc.d_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSBARCScannerActivity extends Activity implements v_2 {
    public boolean scan;
    public BoundCamera camera;
    public ExecutorService cameraExecutor;
    public BarcodeAnalyzer barcodeAnalyzer;
    public CameraSelector selector;
    public final Composer composer = new Composer();
    private ScannerState state;
    private View preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarcodeSelection selection = (BarcodeSelection) getIntent().getSerializableExtra("scanParameters");
        if (selection == null) {
            selection = new BarcodeSelection(d_2.UNKNOWN, false, "Scan", "Point the camera at a code");
        }
        scan = !selection.scanButton;
        state = new ScannerState(scan);
        cameraExecutor = Executors.newSingleThreadExecutor();
        barcodeAnalyzer = new BarcodeAnalyzer(new ZxingBarcodeHelper(selection.format, 1),
                new ScannerCallbackHandler(this, 1), new ScannerCallbackHandler(this, 2));
        selector = CameraSelector.DEFAULT_BACK_CAMERA;
        PermissionCallback permission = () -> checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        new ScannerPermissionContent(this, selection, permission).invoke(composer, 0);
    }

    @Override
    protected void onDestroy() {
        cameraExecutor.shutdown();
        super.onDestroy();
    }

    public void showNoResultDialog(boolean show) {
        state.dialog.setValue(show);
    }

    public void renderPermission(BarcodeSelection selection, PermissionCallback callback, Composer composer, int flags) {
        if (callback.isGranted()) {
            renderScanner(state, selection, composer, flags);
        } else {
            CameraPreviewStarter.start(new ScannerResultAction(this, 1), new TaskRunner(9, this), true, true, composer, flags);
        }
        composer.endRestartGroup(new ScannerPermissionContent(this, selection, callback, flags));
    }

    public void renderScanner(ScannerState state, BarcodeSelection selection, Composer composer, int flags) {
        if (preview == null) {
            preview = (View) new CameraBinder(this, CameraProviderFuture.getInstance(), this, state.camera).invoke(this);
            setContentView(preview);
        }
        composer.iconButton("Close", new ScannerResultAction(this, 0));
        CameraState cameraState = (CameraState) state.camera.getValue();
        if (cameraState != null && cameraState.hasFlashUnit) {
            composer.iconButton("Torch", new ScannerToggleAction(this, state.torch, 1));
        }
        if (cameraState != null && cameraState.maxZoomRatio >= 2.0f) {
            composer.iconButton("1x", new ScannerToggleAction(this, state.zoom, 2));
            composer.iconButton("2x", new ScannerToggleAction(this, state.zoom, 3));
        }
        if (selection.scanButton) {
            composer.button(new ScannerToggleAction(this, state.scanning, 0), new ButtonLabel(selection.scanText, 0L), 0);
        }
        InfoMessage(state, selection.instructions, composer, 0);
        if ((Boolean) state.dialog.getValue()) {
            InfoDialog(state, "No barcode found", composer, 0);
        }
        composer.endRestartGroup(new ScannerContentRenderer(this, state, selection, flags));
    }

    public void InfoMessage(ScannerState state, String label, Composer composer, int flags) {
        composer.drawn.add(label);
        composer.iconButton("Info", () -> new ScannerCallbackHandler(this, 0).invoke(true));
        composer.endRestartGroup(new ScannerZoomAction(this, state, label, flags, 1));
    }

    public void InfoDialog(ScannerState state, String label, Composer composer, int flags) {
        composer.drawn.add(label);
        composer.iconButton("Dismiss", () -> new ScannerCallbackHandler(this, 0).invoke(false));
        composer.endRestartGroup(new ScannerZoomAction(this, state, label, flags, 0));
    }
}
