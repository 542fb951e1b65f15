/*
 * Holds the Context from which GestorBiometrico fetches the BiometricManager on each check.
 */
package biometria;

import android.content.Context;

/**
 * Hands the biometric manager of a context to GestorBiometrico.
 */
public class Inyector {
    public final Context contexto;

    public Inyector(Context contexto, int modo) {
        this.contexto = contexto;
    }
}
