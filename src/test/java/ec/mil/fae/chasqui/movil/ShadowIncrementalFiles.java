/*
 * Robolectric shadow whose static isIncrementalFileFd answers true for every descriptor, without
 * looking at which file it refers to.
 */
package ec.mil.fae.chasqui.movil;

import android.os.incremental.IncrementalManager;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host reads an APK's signed content with plain reads: the JVM cannot map it as the device does. */
@Implements(value = IncrementalManager.class, isInAndroidSdk = false)
public class ShadowIncrementalFiles {
    @Implementation
    protected static boolean isIncrementalFileFd(FileDescriptor fd) {
        return true;
    }
}
