/*
 * Starts work that later completes the CompletionHandle it is handed.
 */
package async;

import app.concurrent.CompletionHandle;

/**
 * Work that finishes later: it receives the completer of its result and returns a label that
 * names it.
 */
public interface AsyncOperation {
    Object analyze(CompletionHandle completer);
}
