/*
 * Supplies a float amount through value().
 */
package transforms;

public interface Amount {
    float value();
}
