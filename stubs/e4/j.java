// Stand-in for the futures library's resolver: attaches the completer of a future and names the work.
package e4;

import async.CallbackCompleter;

public interface j {
    Object H(CallbackCompleter completer);
}
