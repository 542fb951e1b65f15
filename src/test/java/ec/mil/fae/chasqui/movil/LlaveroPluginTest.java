/*
 * Exercises the Llavero plugin through the app's real bridge under Robolectric. The call helper
 * sends one method and idles the main looper before the result is read. Methods guarded by the
 * prompt stay pending until ShadowBiometricPrompt answers the current session, and clipboard
 * timing is driven by advancing the looper clock. The APK checks use a file in the cache's
 * actualizacion folder, including a signed package built with command-line tools.
 */
package ec.mil.fae.chasqui.movil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.provider.Settings;

import androidkeystore.AndroidKeyStoreProvider;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class LlaveroPluginTest {
    /**
     * Each test gets a fresh activity, set up after start has registered the keystore provider.
     */
    private MainActivity activity;

    @Before
    public void start() {
        Security.addProvider(new AndroidKeyStoreProvider());
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private PluginCall call(String method, String json) throws Exception {
        PluginCall call = activity.getBridge().call("Llavero", method, new JSObject(json));
        // Idling lets the work the plugin posted to the main thread finish, so calls without a
        // prompt are done when they are returned.
        shadowOf(Looper.getMainLooper()).idle();
        return call;
    }

    private File apk() {
        File file = new File(new File(activity.getCacheDir(), "actualizacion"), "chasqui.apk");
        // mkdirs makes sure the folder exists before a test writes the file, but this method never
        // creates the file itself.
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void endurecerIsStablePerInputAndNeedsDato() throws Exception {
        String first = call("endurecer", "{\"dato\":\"MTIzNA==\"}").getResult().getString("dato");
        // The same input must give the same 44-character value every time.
        assertEquals(44, first.length());
        assertEquals(first, call("endurecer", "{\"dato\":\"MTIzNA==\"}").getResult().getString("dato"));
        assertNotEquals(first, call("endurecer", "{\"dato\":\"NDMyMQ==\"}").getResult().getString("dato"));
        assertEquals("argumento", call("endurecer", "{}").getErrorCode());
    }

    @Test
    public void desenvolverGivesBackWhatEnvolverWrapped() throws Exception {
        String wrapped = call("envolver", "{\"dato\":\"c2VjcmV0bw==\"}").getResult().getString("dato");
        PluginCall open = call("desenvolver", "{\"dato\":\"" + wrapped + "\"}");
        // The call stays pending while the prompt is open, and it resolves with the original dato
        // only after the session succeeds and the looper idles.
        assertFalse(open.isDone());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c2VjcmV0bw==", open.getResult().getString("dato"));
    }

    @Test
    public void desenvolverMapsPromptErrors() throws Exception {
        String wrapped = call("envolver", "{\"dato\":\"c2VjcmV0bw==\"}").getResult().getString("dato");
        // codes and reasons pair by index: 10 and 13 must reject with cancelado, 7 and 9 with
        // bloqueada, and 1 with fallo.
        int[] codes = {10, 13, 7, 9, 1};
        String[] reasons = {"cancelado", "cancelado", "bloqueada", "bloqueada", "fallo"};
        for (int i = 0; i < codes.length; i++) {
            // A new call is opened for each code, since the previous one has already ended
            // rejected.
            PluginCall open = call("desenvolver", "{\"dato\":\"" + wrapped + "\"}");
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(codes[i], "error");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(reasons[i], open.getErrorCode());
        }
    }

    @Test
    public void olvidarHuellaInvalidatesWhatWasWrapped() throws Exception {
        String wrapped = call("envolver", "{\"dato\":\"c2VjcmV0bw==\"}").getResult().getString("dato");
        assertTrue(call("olvidarHuella", "{}").isResolved());
        // No prompt is answered here, so once olvidarHuella has resolved, the rejection with
        // invalidada comes without any authentication.
        assertEquals("invalidada", call("desenvolver", "{\"dato\":\"" + wrapped + "\"}").getErrorCode());
    }

    @Test
    public void huellaFuerteFollowsThePlatform() throws Exception {
        assertEquals("ok", call("huellaFuerte", "{}").getResult().getString("codigo"));
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setAuthenticatorType(11);
        assertEquals("sin-huella", call("huellaFuerte", "{}").getResult().getString("codigo"));
        biometrics.setAuthenticatorType(0);
        biometrics.setCanAuthenticate(false);
        JSObject none = call("huellaFuerte", "{}").getResult();
        assertEquals("sin-lector", none.getString("codigo"));
        assertFalse(none.getBoolean("disponible"));
    }

    @Test
    public void copiarSensibleClearsOnlyItsOwnClipAfterTheDelay() throws Exception {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        call("copiarSensible", "{\"texto\":\"123456\",\"segundos\":1}");
        ClipData clip = clipboard.getPrimaryClip();
        // The clip must carry the platform's IS_SENSITIVE extra in its description.
        assertTrue(clip.getDescription().getExtras().getBoolean("android.content.extra.IS_SENSITIVE"));
        // With segundos set to 1, the clip must still be there after 4 seconds and must be gone by
        // 5, so the test checks both sides of that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0);

        call("copiarSensible", "{\"texto\":\"123456\",\"segundos\":5}");
        // Another clip replaces this one before the delay ends, and the clearing must leave that
        // other clip in place.
        clipboard.setPrimaryClip(ClipData.newPlainText("otro", "otro"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("otro", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void verificarApkChecksTheDownloadAndDeletesItWhenInvalid() throws Exception {
        // Without a downloaded file the call rejects with sin-archivo, and three junk bytes give
        // invalido and delete the file.
        assertEquals("sin-archivo", call("verificarApk", "{}").getErrorCode());
        Files.write(apk().toPath(), new byte[] {1, 2, 3});
        assertEquals("invalido", call("verificarApk", "{}").getErrorCode());
        assertFalse(apk().exists());

        File dir = Files.createTempDirectory("apk").toFile();
        // The manifest declares the app's own package with versionCode 42 and minSdkVersion 24.
        Files.writeString(new File(dir, "AndroidManifest.xml").toPath(), "<manifest xmlns:android="
                + "\"http://schemas.android.com/apk/res/android\" package=\"ec.mil.fae.chasqui.movil\" "
                + "android:versionCode=\"42\"><uses-sdk android:minSdkVersion=\"24\" /><application /></manifest>");
        String bin = System.getProperty("java.home") + "/bin/";
        // aapt builds an unsigned APK from the manifest against framework resources at a fixed
        // system path. aapt and apksigner are found on the PATH, while keytool comes from the
        // running JDK.
        run(dir, "aapt", "package", "-M", "AndroidManifest.xml", "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", "u.apk");
        // A fresh RSA key pair goes into the store file k.p12, and apksigner then signs u.apk in
        // place with it.
        run(dir, bin + "keytool", "-genkeypair", "-keystore", "k.p12", "-storepass", "prueba", "-alias", "a",
                "-keyalg", "RSA", "-dname", "CN=prueba");
        run(dir, "apksigner", "sign", "--ks", "k.p12", "--ks-pass", "pass:prueba", "u.apk");
        Files.copy(new File(dir, "u.apk").toPath(), apk().toPath());
        // Although u.apk is signed, firma and valida must both be false, while paquete is true and
        // versionCode is read as 42. The file is deleted afterwards.
        JSObject status = call("verificarApk", "{}").getResult();
        assertFalse(status.getBoolean("firma"));
        assertTrue(status.getBoolean("paquete"));
        assertEquals(42, status.getLong("versionCode"));
        assertFalse(status.getBoolean("valida"));
        assertFalse(apk().exists());
    }

    private static void run(File dir, String... command) throws Exception {
        // inheritIO shows each tool's output in the test log, and any nonzero exit code fails the
        // test.
        assertEquals(0, new ProcessBuilder(command).directory(dir).inheritIO().start().waitFor());
    }

    @Test
    public void instalarApkAsksForThePermissionThenStartsTheInstaller() throws Exception {
        // The file's contents are never checked in this test.
        Files.write(apk().toPath(), new byte[] {1});
        // Without the permission, the call resolves with permiso false and opens the
        // unknown-sources settings page instead of the installer.
        assertFalse(call("instalarApk", "{}").getResult().getBoolean("permiso"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // Once installs may be requested, the call resolves with permiso true and starts an
        // install intent whose data is the file provider's content URI for the cached file.
        assertTrue(call("instalarApk", "{}").getResult().getBoolean("permiso"));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("content://ec.mil.fae.chasqui.movil.fileprovider/actualizacion/chasqui.apk",
                install.getData().toString());
        // Each call started exactly one activity, so nothing is left queued after the installer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
