/*
 * Maps one float to another; Identity and Shift implement it.
 */
package transforms;

public interface Transform {
    float apply(float value);
}
