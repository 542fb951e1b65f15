/*
 * Carries the ObjetoCifrado from a successful prompt in a final field for
 * onAuthenticationSucceeded to read.
 */
package biometria;

import cifrado.ObjetoCifrado;

/**
 * A successful authentication: the crypto object that it unlocked.
 */
public class ResultadoAutenticacion {
    public final ObjetoCifrado objetoCifrado;

    public ResultadoAutenticacion(ObjetoCifrado objetoCifrado) {
        this.objetoCifrado = objetoCifrado;
    }
}
