// Stand-in for the hybrid host's (Capacitor's) activity: loads the bundled plugins and the ones the app
// registers into its bridge.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends Activity {
    /**
     * Starts from a fixed list, whereas Capacitor finds installed plugins through its generated
     * plugin config.
     */
    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>(List.of(com.capacitorjs.plugins.filesystem.FilesystemPlugin.class));
    private Bridge bridge;

    public void registerPlugin(Class<? extends Plugin> plugin) {
        pluginClasses.add(plugin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = new Bridge(this, pluginClasses);
    }

    public Bridge getBridge() {
        return bridge;
    }
}
