/*
 * Looks up the BiometricManager from the Inyector's context on every call and returns its
 * canAuthenticate verdict for the given authenticator bits.
 */
package biometria;

import android.hardware.biometrics.BiometricManager;

/**
 * Asks the platform whether the given authenticators can be used now.
 */
public class GestorBiometrico {
    private final Inyector inyector;

    public GestorBiometrico(Inyector inyector) {
        this.inyector = inyector;
    }

    /** 0 when usable; 11 no biometric enrolled, 12 no hardware, 1 hardware unavailable. */
    public int puedeAutenticar(int autenticadores) {
        BiometricManager bm = inyector.contexto.getSystemService(BiometricManager.class);
        // With no manager available it reports no hardware instead of failing on null.
        return bm == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : bm.canAuthenticate(autenticadores);
    }
}
