// Stand-in for the scanner screen's remembered UI state: scanning, torch, zoom, camera and dialog.
package app.ui.state;

import app.ui.runtime.MutableStateHolder;

public final class ScannerState {
    public final MutableStateHolder scanning;
    public final MutableStateHolder torch = new MutableStateHolder(false);
    public final MutableStateHolder zoom = new MutableStateHolder(2);
    public final MutableStateHolder camera = new MutableStateHolder(null);
    public final MutableStateHolder dialog = new MutableStateHolder(false);

    public ScannerState(boolean scanning) {
        this.scanning = new MutableStateHolder(scanning);
    }
}
