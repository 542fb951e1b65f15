// Stand-in for the default surface processor's GL renderer.
package app.processing;

import app.effects.Renderer;

import java.util.concurrent.Executor;

public final class GlRenderer extends Renderer {
    public GlRenderer(Executor glExecutor) {
        super(glExecutor);
    }
}
