/*
 * Turns a CompletionHandle into some result object, whose form implementers choose.
 */
package app.concurrent;

public interface CompletionResolver {
    Object resolveCompleter(CompletionHandle completer);
}
