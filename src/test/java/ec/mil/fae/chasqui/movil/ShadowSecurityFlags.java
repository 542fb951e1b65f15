/*
 * Robolectric shadow of the hidden android.security.Flags class that turns
 * extendVbChainToUpdatedApk off for every caller, returning false without reading any flag state.
 */
package ec.mil.fae.chasqui.movil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host keeps no v4 (incremental) signature files: package parsing reads the APK's own signatures. */
@Implements(className = "android.security.Flags", isInAndroidSdk = false)
public class ShadowSecurityFlags {
    @Implementation
    protected static boolean extendVbChainToUpdatedApk() {
        return false;
    }
}
