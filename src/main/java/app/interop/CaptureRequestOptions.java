/*
 * Keys options by camera2 key name, so two calls with the same key give equal options.
 */
package app.interop;

import android.hardware.camera2.CaptureRequest;

import app.core.ConfigOption;

public final class CaptureRequestOptions {
    // One option per camera2 key, named after the key.
    public static ConfigOption optionFor(CaptureRequest.Key key) {
        return new ConfigOption("captureRequest.option." + key.getName());
    }
}
