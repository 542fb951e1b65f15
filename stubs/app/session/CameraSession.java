// Stand-in for a camera capture session.
package app.session;

import app.futures.OutcomeFactory;
import app.listenable.PendingResult;

public final class CameraSession {
    public boolean closed;

    public void close() {
        closed = true;
    }

    /**
     * Release completes at once, with null.
     */
    public PendingResult release() {
        return OutcomeFactory.completed(null);
    }
}
