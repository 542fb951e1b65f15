/*
 * Checked exception that carries only a message, with no cause attached.
 */
package failures;

public final class CameraFeatureException extends Exception {
    public CameraFeatureException(String message) {
        super(message);
    }
}
