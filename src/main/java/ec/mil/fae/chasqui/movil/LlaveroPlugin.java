/*
 * Exposes four native services to the web layer through one Capacitor plugin. It computes a
 * device-bound HMAC over incoming PIN bytes. It wraps data with RSA-OAEP under a fingerprint-gated
 * Android Keystore pair and unwraps it behind a biometric prompt. It copies text to the clipboard
 * flagged as sensitive and clears it later, and it checks and installs a downloaded APK. Every
 * method reads its arguments from the PluginCall, answers through resolve or reject, and uses
 * Base64 NO_WRAP for byte data in both directions. The two key aliases are shared state: endurecer
 * creates the PIN key lazily, envolver creates the fingerprint pair, and desenvolver rejects with
 * "invalidada" until that pair exists. verificarApk and instalarApk use one cache path, and
 * instalarApk only checks that the file exists, so the signature and package checks happen only in
 * verificarApk, which deletes a file that fails them.
 */
package ec.mil.fae.chasqui.movil;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import android.util.Base64;

import androidx.core.content.FileProvider;
import androidx.fragment.app.o0_2;

import app.dispatch.DispatchedTask;

import autenticadores.Autenticadores;

import aviso.DatosAviso;

import biometria.GestorBiometrico;
import biometria.Inyector;
import biometria.RespuestaAutenticacion;
import biometria.ResultadoAutenticacion;

import cifrado.ObjetoCifrado;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import hilos.Ejecutores;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * El llavero del chip seguro.
 *
 * <p>El pin entrante se mezcla con un secreto del celular (HMAC) antes de que el aplicativo
 * lo vea; un dato se cifra con la llave RSA de la huella y solo se descifra cuando la huella
 * reconoce al dueño. Además copia textos sensibles al portapapeles y verifica e instala las
 * actualizaciones descargadas.
 *
 * <p>Las llaves nacen dentro del chip (StrongBox cuando el celular lo tiene).
 */
@CapacitorPlugin(name = "Llavero")
public class LlaveroPlugin extends Plugin {

    /**
     * Provider name given both to KeyStore.getInstance and to the key generators, so keys are
     * created and looked up in the same Android Keystore.
     */
    private static final String KEYSTORE = "AndroidKeyStore";
    /**
     * Entry names persist across calls and restarts; each lookup creates its key only when the
     * alias is absent, so there is at most one key per alias.
     */
    private static final String ALIAS_PIN = "comandancia.pin";
    private static final String ALIAS_HUELLA = "comandancia.huella";
    /**
     * Used for both wrapping and unwrapping; the digests it needs must be among those allowed when
     * crearHuella generated the pair.
     */
    private static final String RSA_OAEP = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /* ---------- el secreto: máscara del pin entrante ---------- */

    /** HMAC-SHA256 del pin con la llave del secreto; la llave jamás sale del chip. */
    @PluginMethod
    public void endurecer(PluginCall call) {
        // Expected to be Base64 of the PIN bytes.
        String dato = call.getString("dato");
        if (dato == null) {
            call.reject("falta el dato", "argumento");
            return;
        }
        // Any failure, including Base64 that cannot be decoded, ends in the same "llavero"
        // rejection.
        try {
            Mac mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256);
            mac.init(llavePin());
            // HMAC is deterministic, so the same PIN always gives the same 32-byte result with
            // this key, while another device's key gives a different one.
            byte[] salida = mac.doFinal(Base64.decode(dato, Base64.NO_WRAP));
            JSObject r = new JSObject();
            // The 32 result bytes encode to 44 Base64 characters.
            r.put("dato", Base64.encodeToString(salida, Base64.NO_WRAP));
            call.resolve(r);
        } catch (Exception e) {
            call.reject("el chip seguro no respondió", "llavero", e);
        }
    }

    /** Devuelve la llave HMAC del pin; si no existe, la crea (primero en StrongBox). */
    private SecretKey llavePin() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance(KEYSTORE);
        // An AndroidKeyStore instance must be loaded, with a null parameter, before any entry can
        // be queried.
        ks.load(null);
        if (ks.containsAlias(ALIAS_PIN)) {
            // Reusing the stored key keeps results stable between calls; generating a new one
            // would change every later MAC.
            return (SecretKey) ks.getKey(ALIAS_PIN, null);
        }
        // StrongBoxUnavailableException comes from key generation when StrongBox was requested on
        // a device without it; the retry then creates the key without StrongBox.
        try {
            return crearLlavePin(true);
        } catch (StrongBoxUnavailableException e) {
            return crearLlavePin(false);
        }
    }

    private SecretKey crearLlavePin(boolean fuerte) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator generador = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, KEYSTORE);
        // Keystore HMAC keys are used under the sign purpose; no user-authentication requirement
        // is set, so endurecer never waits for a fingerprint.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS_PIN, KeyProperties.PURPOSE_SIGN);
        // Below API 28 the StrongBox request is skipped, so the fallback path is not reached
        // there.
        if (fuerte && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(true);
        }
        generador.init(builder.build());
        return generador.generateKey();
    }

    /* ---------- la llave de la huella ---------- */

    /** Cifra el dato con la llave pública de la huella; solo la huella podrá descifrarlo. */
    @PluginMethod
    public void envolver(PluginCall call) {
        String dato = call.getString("dato");
        if (dato == null) {
            call.reject("falta el dato", "argumento");
            return;
        }
        try {
            // Reading the public half needs no authentication; only the private half is gated by
            // the fingerprint.
            PublicKey publica = publicaHuella();
            // Rebuilding the key from its X.509 encoding yields an ordinary public key object, so
            // encryption runs in a regular provider rather than against the Keystore entry.
            PublicKey entregada =
                    KeyFactory.getInstance(publica.getAlgorithm())
                            .generatePublic(new X509EncodedKeySpec(publica.getEncoded()));
            Cipher cifrador = Cipher.getInstance(RSA_OAEP);
            cifrador.init(Cipher.ENCRYPT_MODE, entregada, oaep());
            // RSA-2048 with OAEP over SHA-256 accepts at most 256 − 2·32 − 2 = 190 bytes; longer
            // input makes doFinal throw and the call is rejected. Output is always 256 bytes, or
            // 344 Base64 characters.
            byte[] envuelto = cifrador.doFinal(Base64.decode(dato, Base64.NO_WRAP));
            JSObject r = new JSObject();
            r.put("dato", Base64.encodeToString(envuelto, Base64.NO_WRAP));
            call.resolve(r);
        } catch (Exception e) {
            call.reject("no se pudo proteger con la huella en este teléfono", "llavero", e);
        }
    }

    /** Devuelve la llave pública de la huella; si no existe, crea el par (primero en StrongBox). */
    private PublicKey publicaHuella() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore ks = KeyStore.getInstance(KEYSTORE);
        ks.load(null);
        if (ks.containsAlias(ALIAS_HUELLA)) {
            return ks.getCertificate(ALIAS_HUELLA).getPublicKey();
        }
        // Same StrongBox-first fallback as for the PIN key.
        try {
            return crearHuella(true);
        } catch (StrongBoxUnavailableException e) {
            return crearHuella(false);
        }
    }

    /** Par RSA-2048 que solo descifra tras autenticar con la huella y muere si cambian las huellas. */
    private PublicKey crearHuella(boolean fuerte) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        KeyPairGenerator generador = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE);
        // Both digests are allowed so the key accepts the SHA-256 message digest and SHA-1 MGF1
        // digest that oaep() combines. Enrollment invalidation is what later surfaces in
        // desenvolver as KeyPermanentlyInvalidatedException.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(ALIAS_HUELLA, KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(2048)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true);
        int sdk = Build.VERSION.SDK_INT;
        // From API 30 a timeout of 0 with BIOMETRIC_STRONG demands a fresh strong biometric for
        // each operation, which is why desenvolver hands the cipher itself to the prompt.
        if (sdk >= Build.VERSION_CODES.R) {
            builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
        }
        if (fuerte && sdk >= Build.VERSION_CODES.P) {
            builder.setIsStrongBoxBacked(true);
        }
        generador.initialize(builder.build());
        // Only the public half is returned; the private key stays in the Keystore under
        // ALIAS_HUELLA.
        return generador.generateKeyPair().getPublic();
    }

    // OAEP con SHA-256 para el mensaje y MGF1 con SHA-1, la combinación que acepta el chip.
    private static OAEPParameterSpec oaep() {
        return new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    }

    /** ¿el teléfono cuenta con sensor de huella confiable? */
    @PluginMethod
    public void huellaFuerte(PluginCall call) {
        Context context = getContext();
        GestorBiometrico bm = new GestorBiometrico(new Inyector(context, 0));
        // 15: solo biometría fuerte.
        int estado = bm.puedeAutenticar(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        JSObject r = new JSObject();
        // disponible is true only for BIOMETRIC_SUCCESS; codigo names two failure cases, and every
        // other status becomes "no-disponible".
        r.put("disponible", estado == BiometricManager.BIOMETRIC_SUCCESS);
        String codigo;
        if (estado == BiometricManager.BIOMETRIC_SUCCESS) codigo = "ok";
        else if (estado == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) codigo = "sin-huella";
        else if (estado == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) codigo = "sin-lector";
        else codigo = "no-disponible";
        r.put("codigo", codigo);
        // This method always resolves and never rejects, so the caller reads availability from the
        // result.
        call.resolve(r);
    }

    /* ---------- la huella del usuario ---------- */

    /** Pide la huella y devuelve el dato descifrado con la llave de la huella. */
    @PluginMethod
    public void desenvolver(PluginCall call) {
        String dato = call.getString("dato");
        if (dato == null) {
            call.reject("falta el dato", "argumento");
            return;
        }
        Cipher cifrador;
        try {
            KeyStore ks = KeyStore.getInstance(KEYSTORE);
            ks.load(null);
            // A missing pair gets the same "invalidada" code as a revoked one, so either way
            // envolver must run again before unwrapping can succeed.
            if (!ks.containsAlias(ALIAS_HUELLA)) {
                call.reject("no hay llave de huella", "invalidada");
                return;
            }
            PrivateKey privada = (PrivateKey) ks.getKey(ALIAS_HUELLA, null);
            cifrador = Cipher.getInstance(RSA_OAEP);
            // Initialising for decryption needs no fingerprint yet; it is where a key invalidated
            // by new enrollments shows up.
            cifrador.init(Cipher.DECRYPT_MODE, privada, oaep());
        } catch (KeyPermanentlyInvalidatedException e) {
            // Deleting the dead entry lets the next envolver create a fresh pair; data wrapped
            // with the old pair can no longer be read.
            borrarHuella();
            call.reject("se cambiaron las huellas del teléfono", "invalidada");
            return;
        } catch (Exception e) {
            call.reject("el chip seguro no respondió", "llavero", e);
            return;
        }
        final byte[] cifrado = Base64.decode(dato, Base64.NO_WRAP);
        // Prompt texts fall back to these defaults when the caller omits them, so the cancel
        // button reads "Usar PIN" unless replaced.
        final String titulo = call.getString("titulo", "COMANDANCIA GENERAL");
        final String subtitulo = call.getString("subtitulo", "");
        final String cancelar = call.getString("cancelar", "Usar PIN");
        // A final copy of the cipher for the body that runs on the UI thread.
        final Cipher autorizado = cifrador;
        // El aviso de huella corre sobre la actividad principal, no sobre el hilo puente.
        getActivity()
                .runOnUiThread(
                        new DispatchedTask(this, titulo, subtitulo, cancelar, call, cifrado, autorizado));
    }

    /** El cuerpo de desenvolver en el hilo de la interfaz: pide la huella y descifra con el cifrador que ella libera. */
    public static void forwardDesenvolver(
            LlaveroPlugin plugin, String titulo, String subtitulo, String cancelar, PluginCall call, byte[] cifrado, Cipher autorizado) {
                            // Prompt texts and the strong-only authenticator set are gathered in
                            // DatosAviso and turned into the prompt info by construir().
                            DatosAviso datos = new DatosAviso();
                            datos.titulo = titulo;
                            datos.subtitulo = subtitulo;
                            datos.textoCancelar = cancelar;
                            // 15: solo biometría fuerte.
                            int autenticadores = BiometricManager.Authenticators.BIOMETRIC_STRONG;
                            datos.autenticadores = BiometricManager.Authenticators.BIOMETRIC_STRONG;
                            datos.confirmacionRequerida = false;
                            DatosAviso info = datos.construir();
                            o0_2 prompt =
                                    new o0_2(
                                            plugin.getActivity(),
                                            Ejecutores.principal(plugin.getContext()),
                                            new RespuestaAutenticacion() {
                                                @Override
                                                public void onAuthenticationSucceeded(ResultadoAutenticacion resultado) {
                                                  try {
                                                    ObjetoCifrado cr = resultado.objetoCifrado;
                                                    // The cipher is taken from the result's
                                                    // ObjetoCifrado; without it there is nothing
                                                    // unlocked to decrypt with, so the call is rejected.
                                                    Cipher listo = cr != null ? (Cipher) cr.contenido : null;
                                                    if (listo == null) {
                                                        call.reject("la huella no devolvió el cifrador", "llavero");
                                                        return;
                                                    }
                                                    // doFinal is the single authorised operation; bytes
                                                    // not produced by envolver under the current pair
                                                    // fail the OAEP check and end in "ilegible".
                                                    byte[] contra = listo.doFinal(cifrado);
                                                    JSObject r = new JSObject();
                                                    r.put("dato", Base64.encodeToString(contra, Base64.NO_WRAP));
                                                    call.resolve(r);
                                                  } catch (Exception e) {
                                                    call.reject("lo guardado para la huella no se pudo leer", "ilegible", e);
                                                  }
                                                }

                                                @Override
                                                public void onAuthenticationError(int codigo, CharSequence msg) {
                                                    String razon;
                                                    // 5 cancelado por el sistema, 10 por el usuario, 13 botón negativo;
                                                    // 7 y 9 bloqueo temporal y permanente.
                                                    if (codigo == BiometricPrompt.BIOMETRIC_ERROR_CANCELED
                                                            || codigo == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
                                                            || codigo == BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON) razon = "cancelado";
                                                    else if (codigo == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
                                                            || codigo == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT)
                                                        razon = "bloqueada";
                                                    else razon = "fallo";
                                                    // The system message becomes the rejection text and
                                                    // razon the code, so the caller can tell a cancel,
                                                    // including the "Usar PIN" button, from a lockout or
                                                    // another failure.
                                                    call.reject(msg.toString(), razon);
                                                }
                                            });
                            // The cipher initialised in desenvolver before the prompt is what the
                            // fingerprint has to unlock.
                            ObjetoCifrado objeto = new ObjetoCifrado(autorizado);
                            // A nonzero set from the built info replaces the local default; zero
                            // keeps BIOMETRIC_STRONG.
                            int pedidos = info.autenticadores;
                            if (pedidos != 0) {
                                autenticadores = pedidos;
                            }
                            // Only the low byte is compared with BIOMETRIC_WEAK (0xFF); with
                            // BIOMETRIC_STRONG, 15 & 0xff = 15, so the check passes.
                            if ((autenticadores & 0xff) == BiometricManager.Authenticators.BIOMETRIC_WEAK) {
                                throw new IllegalArgumentException(
                                        "Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
                            }
                            // Below API 30, a set for which permiteCredencial is true is refused
                            // with an exception before the prompt is used.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && Autenticadores.permiteCredencial(autenticadores)) {
                                throw new IllegalArgumentException(
                                        "Crypto-based authentication is not supported for device credential prior to API 30.");
                            }
                            // Reached only after both checks pass, with the built info and the
                            // wrapped cipher.
                            prompt.a(info, objeto);
    }

    /* ---------- el portapapeles ---------- */

    /**
     * Copia el texto al portapapeles MARCADO como sensible y lo limpia al cabo del plazo
     * (nunca antes de 5 segundos).
     */
    @PluginMethod
    public void copiarSensible(PluginCall call) {
        // A missing texto copies an empty string; segundos defaults to 30.
        String texto = call.getString("texto", "");
        int segundos = call.getInt("segundos", 30);
        // Setting the clip and the delayed clear both run on the main thread, and the call
        // resolves only after the clip is set.
        getActivity()
                .runOnUiThread(
                        () -> {
                            ClipboardManager clip =
                                    (ClipboardManager)
                                            getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData copia = ClipData.newPlainText("código", texto);
                            PersistableBundle opciones = new PersistableBundle();
                            // The key is given as a literal; systems that honour it hide the text
                            // in clipboard previews.
                            opciones.putBoolean("android.content.extra.IS_SENSITIVE", true);
                            copia.getDescription().setExtras(opciones);
                            clip.setPrimaryClip(copia);
                            // The delay is clamped from below: segundos of 2 or any negative value
                            // gives 5000 ms, and the default 30 gives 30000 ms. Multiplying by
                            // 1000L keeps the product in long.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(
                                            () -> vaciarSiSigue(clip, texto),
                                            Math.max(5, segundos) * 1000L);
                            call.resolve();
                        });
    }

    // Si lo del portapapeles SIGUE siendo esto, lo vacía; si otro dueño lo reemplazó, lo deja.
    private static void vaciarSiSigue(ClipboardManager clip, String texto) {
        // An empty clipboard falls through to clearing; only a first item whose text differs, or
        // that has no text, stops it.
        ClipData actual = clip.getPrimaryClip();
        if (actual != null && actual.getItemCount() > 0) {
            CharSequence contenido = actual.getItemAt(0).getText();
            // The comparison is by content, so if the same text was copied again meanwhile it is
            // still cleared.
            if (contenido == null || !texto.contentEquals(contenido)) {
                return;
            }
        }
        // clearPrimaryClip exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clip.clearPrimaryClip();
            return;
        }
        // Sin API de borrado: se sobrescribe con vacío.
        clip.setPrimaryClip(ClipData.newPlainText("", ""));
    }

    /** Borra la llave de la huella. */
    @PluginMethod
    public void olvidarHuella(PluginCall call) {
        // After this, desenvolver rejects with "invalidada" until envolver makes a new pair, and
        // earlier wrapped data cannot be unwrapped.
        borrarHuella();
        call.resolve();
    }

    private void borrarHuella() {
        // Called from olvidarHuella and from the invalidation path in desenvolver; neither needs
        // to know whether deletion succeeded.
        try {
            KeyStore ks = KeyStore.getInstance(KEYSTORE);
            ks.load(null);
            ks.deleteEntry(ALIAS_HUELLA);
        } catch (Exception e) {
            // Ausente de todos modos.
        }
    }

    /* ---------- actualización de la app (fuera de las tiendas) ---------- */

    private static final String CARPETA_APK = "actualizacion";
    /**
     * Together these give <cache>/actualizacion/chasqui.apk, which verificarApk and instalarApk
     * both reach through archivoApk.
     */
    private static final String NOMBRE_APK = "chasqui.apk";

    // La prueba de una actualización es la FIRMA: cada certificado del paquete debe tener este SHA-256.
    private static final String HUELLA_FIRMA = "65a66aaea6415a2ae24dda6bb09511201a336f19cefb83ddd63eacef89f268dd";

    /**
     * Rebuilt on each call from the context's cache directory, so no state about the file is kept
     * between calls.
     */
    private File archivoApk() {
        return new File(new File(getContext().getCacheDir(), CARPETA_APK), NOMBRE_APK);
    }

    /**
     * Revisa el paquete descargado: firma, nombre del paquete y versión. Si no es válido, lo borra.
     */
    @PluginMethod
    public void verificarApk(PluginCall call) {
        File archivo = archivoApk();
        JSObject status = new JSObject();
        // Only a regular file counts; a missing file or a directory is rejected as "sin-archivo"
        // and nothing is deleted.
        if (!archivo.isFile()) {
            call.reject("no hay descarga", "sin-archivo");
            return;
        }
        PackageManager pm = getContext().getPackageManager();
        Signature[] sigs = null;
        PackageInfo info;
        // From API 28 signing info is read. With several signers all current signers are checked;
        // otherwise the whole rotation history is checked, so every past certificate must match as
        // well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info = pm.getPackageArchiveInfo(archivo.getAbsolutePath(), PackageManager.GET_SIGNING_CERTIFICATES);
            if (info != null && info.signingInfo != null) {
                sigs =
                        info.signingInfo.hasMultipleSigners()
                                ? info.signingInfo.getApkContentsSigners()
                                : info.signingInfo.getSigningCertificateHistory();
            }
        } else {
            info = null;
        }
        // Falls back to GET_SIGNATURES below API 28 or when signing info gave nothing, and info is
        // replaced by this second parse.
        if (sigs == null) {
            info = pm.getPackageArchiveInfo(archivo.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (info != null) sigs = info.signatures;
        }
        // An archive the package manager cannot parse is deleted at once.
        if (info == null) {
            archivo.delete();
            call.reject("el archivo descargado no es un paquete de Android", "invalido");
            return;
        }
        // An empty or absent signature list fails, and one mismatch is enough to fail. For
        // example, two certificates where the first matches and the second does not leave firmaOk
        // false.
        boolean firmaOk = sigs != null && sigs.length > 0;
        if (firmaOk) {
            for (Signature s : sigs) {
                if (!HUELLA_FIRMA.equals(sha256(s.toByteArray()))) firmaOk = false;
            }
        }
        // The package name must equal this app's own, so a correctly signed different app is
        // refused.
        boolean sameName = getContext().getPackageName().equals(info.packageName);
        // The version code is reported to the caller but does not affect valida.
        long versionNueva =
                Build.VERSION.SDK_INT >= 28
                        ? info.getLongVersionCode()
                        : (long) info.versionCode;
        boolean valida = firmaOk && sameName;
        // A failing file is deleted, so a later instalarApk answers "sin-archivo" instead of
        // installing it.
        if (!valida) archivo.delete();
        status.put("valida", valida);
        status.put("firma", firmaOk);
        status.put("paquete", sameName);
        status.put("versionCode", versionNueva);
        call.resolve(status);
    }

    /**
     * Entrega la actualización descargada al instalador; si falta el permiso, abre los ajustes para pedirlo.
     */
    @PluginMethod
    public void instalarApk(PluginCall call) {
        Context ctx = getContext();
        File src = archivoApk();
        // Only existence is checked here; verificarApk is where the file is validated.
        if (!src.isFile()) {
            call.reject("no hay descarga", "sin-archivo");
            return;
        }
        JSObject out = new JSObject();
        // Without permission to install packages, the settings screen for this app is opened and
        // the call resolves with permiso false; the caller must call again once the user allows
        // it.
        if (!ctx.getPackageManager().canRequestPackageInstalls()) {
            Intent pedir =
                    new Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + ctx.getPackageName()));
            pedir.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(pedir);
            out.put("permiso", false);
            call.resolve(out);
            return;
        }
        // The file is shared through a content URI; getUriForFile needs a FileProvider with
        // authority "<package>.fileprovider" whose paths cover the cache folder.
        Uri uri =
                FileProvider.getUriForFile(
                        ctx, ctx.getPackageName() + ".fileprovider", src);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. permiso true only means the
        // installer was launched, not that installation finished.
        install.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ctx.startActivity(install);
        out.put("permiso", true);
        call.resolve(out);
    }

    /** SHA-256 hexadecimal de un certificado; vacío si falla. */
    private static String sha256(byte[] der) {
        try {
            // The 32 digest bytes become 64 lowercase hex characters, two per byte; for example a
            // byte of 10 formats as "0a" and -1 as "ff".
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(der)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
