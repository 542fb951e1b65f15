/*
 * Holds prompt settings in public fields; construir hands back this same object, so later field
 * changes show in it.
 */
package aviso;

/**
 * What the fingerprint prompt shows and which authenticators it accepts.
 */
public class DatosAviso {
    public String titulo;
    public String subtitulo;
    public String textoCancelar;
    public int autenticadores;
    public boolean confirmacionRequerida;

    public DatosAviso construir() {
        return this;
    }
}
