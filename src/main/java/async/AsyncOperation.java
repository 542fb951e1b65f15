package async;

/**
 * Work that finishes later: it receives the completer of its result and returns a label that
 * names it.
 */
public interface AsyncOperation {
    Object analyze(CallbackCompleter completer);
}
