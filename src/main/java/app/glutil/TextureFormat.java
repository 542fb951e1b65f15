/*
 * Names the texture formats, a default one and YUV.
 */
package app.glutil;

public enum TextureFormat {
    DEFAULT,
    YUV
}
