// Stand-in for the futures library's resolver: attaches the completer of a future and names the work.
package e4;

import app.concurrent.CompletionHandle;

public interface j {
    Object H(CompletionHandle completer);
}
