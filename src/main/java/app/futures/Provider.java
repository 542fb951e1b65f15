/*
 * Maps an input to a PendingResult, a result that may finish later.
 */
package app.futures;

import app.listenable.PendingResult;

public interface Provider {
    PendingResult apply(Object input);
}
