/*
 * A Future of Object that CompletionHandle and Outcome both implement.
 */
package app.listenable;

import java.util.concurrent.Future;

public interface PendingResult extends Future<Object> {
}
