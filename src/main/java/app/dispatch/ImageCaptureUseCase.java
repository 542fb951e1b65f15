/*
 * An image-capture use case type with no state or behavior of its own.
 */
package app.dispatch;

public class ImageCaptureUseCase {
}
