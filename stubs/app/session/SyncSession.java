// Stand-in for a camera capture session opened on its surfaces.
package app.session;

public final class SyncSession {
}
