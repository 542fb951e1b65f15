/*
 * Keeps the unlocked crypto object untyped in contenido; readers must cast it back.
 */
package cifrado;

/**
 * The crypto object that a prompt unlocks: here the cipher bound to the fingerprint key.
 */
public class ObjetoCifrado {
    public final Object contenido;

    public ObjetoCifrado(Object contenido) {
        this.contenido = contenido;
    }
}
