/*
 * Subclasses implement both callbacks: a result object on success, or a numeric code and message
 * on error.
 */
package biometria;

/**
 * What the fingerprint prompt answers: success with its result, or an error code and message.
 */
public abstract class RespuestaAutenticacion {
    public abstract void onAuthenticationSucceeded(ResultadoAutenticacion resultado);

    public abstract void onAuthenticationError(int codigo, CharSequence msg);
}
