/*
 * Names the two use cases, image capture and image analysis.
 */
package app.core;

public enum UseCaseKind {
    IMAGE_CAPTURE,
    IMAGE_ANALYSIS
}
