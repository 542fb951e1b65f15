/*
 * A TaskDescriptor with no state, usable where a Receiver dispatches.
 */
package app.resources;

import app.core.TaskDescriptor;

public final class ResourceLoader implements TaskDescriptor {
}
