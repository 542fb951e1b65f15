/*
 * Tests the device-credential bit, bit 15, of an authenticator mask; for example, 32783 gives true
 * and 255 gives false.
 */
package autenticadores;

/**
 * Reads the authenticator bit set (BiometricManager.Authenticators).
 */
public final class Autenticadores {
    private static final int CREDENCIAL_DEL_DISPOSITIVO = 32768;

    private Autenticadores() {
    }

    public static boolean permiteCredencial(int autenticadores) {
        return (autenticadores & CREDENCIAL_DEL_DISPOSITIVO) != 0;
    }
}
