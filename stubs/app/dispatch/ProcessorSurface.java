// Stand-in for the surface a camera frame processor draws into.
package app.dispatch;

import app.core.ManagedSurface;

public final class ProcessorSurface extends ManagedSurface {
}
