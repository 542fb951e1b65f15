// Stand-in for a GL pipeline: its thread, texture and the format of the program in use.
package app.processing;

import app.glutil.TextureFormat;

public final class GlPipeline {
    public boolean initialized;
    public Thread glThread;
    public TextureFormat textureFormat = TextureFormat.DEFAULT;
    public int textureId;
    public TextureFormat programFormat;

    public void init() {
        glThread = Thread.currentThread();
        textureId = 1;
        initialized = true;
    }

    public void useTexture(int textureId) {
        programFormat = textureFormat;
    }
}
