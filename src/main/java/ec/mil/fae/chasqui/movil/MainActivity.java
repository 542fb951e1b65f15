/*
 * Registers LlaveroPlugin before super.onCreate, because the Capacitor bridge is built there from
 * the plugins already registered.
 */
package ec.mil.fae.chasqui.movil;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        registerPlugin(LlaveroPlugin.class);
        super.onCreate(savedInstanceState);
    }
}
