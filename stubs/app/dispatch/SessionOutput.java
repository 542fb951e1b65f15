// Stand-in for a camera session's output.
package app.dispatch;

import app.core.TaskDescriptor;

public final class SessionOutput implements TaskDescriptor {
}
