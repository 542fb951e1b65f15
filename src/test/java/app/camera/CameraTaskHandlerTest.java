/*
 * Robolectric tests of CameraTaskHandler, where a leading int and the argument types pick what
 * each method does. The tests cover checking surfaces, settling completers, closing sessions,
 * forwarding values, building device info, and loading or deleting stored events. Each test builds
 * small handlers over real collaborators or an in-memory SQLite store and asserts on the side
 * effects. insert and info are shared helpers, and cause unwraps a failed future.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.components.TraceWrapper;
import app.concurrent.CompletionHandle;
import app.core.*;
import app.dispatch.*;
import app.eventstore.*;
import app.glutil.TextureFormat;
import app.messaging.IntentReceiver;
import app.messaging.SyncRegistry;
import app.priority.EventPriority;
import app.processing.GlRenderer;
import app.registry.LibraryVersion;
import app.registry.VersionSource;
import app.scheduling.EventWriter;
import app.session.CameraSession;
import app.session.SyncSession;
import app.tasks.ActionRequest;
import app.transport.EventFilter;

import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraTaskHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void surfacesCheckGivesNoneClosedOrAllOpen() throws Exception {
        // Both surfaces are plain objects; which one is reported depends only on its position in
        // the list.
        ManagedSurface open = new ManagedSurface();
        ManagedSurface closed = new ManagedSurface();
        CameraTaskHandler check = new CameraTaskHandler(7, new SyncSession(), new ArrayList<>(Arrays.asList(open, closed)));
        // An empty list is rejected inside the future as a bad argument; apply itself does not
        // throw.
        Throwable none = cause(check.apply(Collections.emptyList()));
        assertTrue(none instanceof IllegalArgumentException);
        // A null at index 1 is blamed on the surface at index 1, the one held by closed. A full
        // list comes back unchanged.
        ClosedSurfaceException failure = (ClosedSurfaceException) cause(check.apply(Arrays.asList("s0", null)));
        assertSame(closed, failure.surface);
        assertEquals(Arrays.asList("s0", "s1"), check.apply(Arrays.asList("s0", "s1")).get());
    }

    @Test
    public void completersFinishWhenTheirWorkDoes() throws Exception {
        // A single GL thread, so that format changes can be tried both off it and on it.
        ExecutorService gl = Executors.newSingleThreadExecutor();
        CameraXContext cameraX = new CameraXContext(Runnable::run);
        // Kind 1 returns the completer's label and stores the context in CameraXContext; the
        // direct executor makes that happen before the assert.
        assertEquals("CameraX initInternal", new CameraTaskHandler(1, cameraX, context).resolveCompleter(new CompletionHandle()));
        assertSame(context, cameraX.context);

        GlRenderer renderer = new GlRenderer(gl);
        CompletionHandle init = new CompletionHandle();
        // Initialisation runs on the GL executor, and init.get() waits for it before the pipeline
        // flag is read.
        new CameraTaskHandler(renderer, new Dispatcher(10)).resolveCompleter(init);
        init.get();
        assertTrue(renderer.pipeline.initialized);

        SurfaceRequestHandle request = new SurfaceRequestHandle(new Dispatcher(10));
        CameraTaskHandler format = new CameraTaskHandler(9, renderer, request);
        // Called from the test thread this fails with IllegalStateException, so format changes
        // must run on the GL thread.
        assertThrows(IllegalStateException.class, () -> format.applyImageFormat(new FrameMetadata(true)));
        // The same call on the GL thread succeeds, and metadata flagged true selects the YUV
        // program.
        gl.submit(() -> format.applyImageFormat(new FrameMetadata(true))).get();
        assertEquals(TextureFormat.YUV, renderer.pipeline.programFormat);
        gl.shutdown();

        CaptureControl control = new CaptureControl();
        CompletionHandle result = new CompletionHandle();
        // The completer stays pending until the control delivers a frame, then holds that frame.
        new CameraTaskHandler(control, new ArrayList<>(), null).resolveCompleter(result);
        assertFalse(result.isDone());
        control.deliver("frame 1");
        assertEquals("frame 1", result.get());
    }

    @Test
    public void closingASessionClosesItsSurfaceAndReturnsTheRelease() {
        CameraSession session = new CameraSession();
        ProcessorSurface surface = new ProcessorSurface();
        // apply returns a future that is already done, after closing both the session and the
        // surface.
        assertTrue(new CameraTaskHandler(16, session, surface).apply(null).isDone());
        assertTrue(session.closed && surface.closed);
    }

    @Test
    public void forwardsAndRemovesUnderTheRegistryLock() {
        List<Object> got = new ArrayList<>();
        SessionOutput output = new SessionOutput();
        // Kind 2 passes the session output to the receiver, and kind 0 with an intent receiver
        // passes the intent; the list records their order.
        new CameraTaskHandler(2, output, (Receiver) got::add).dispatchTo(null);
        Intent intent = new Intent("x");
        new CameraTaskHandler(0, (IntentReceiver) got::add, intent).handleIntent(null);
        assertEquals(Arrays.asList(output, intent), got);
        SyncRegistry registry = new SyncRegistry();
        registry.entries.put("k", 1);
        ActionRequest request = new ActionRequest() {};
        // removeEntry deletes the key from the registry and returns the request it was given.
        assertSame(request, new CameraTaskHandler(0, registry, "k").removeEntry(request));
        assertTrue(registry.entries.isEmpty());

        com.getcapacitor.JSObject data = new com.getcapacitor.JSObject().put("url", "https://x/a.bin");
        // emit(5, 10) on a download call logs a progress event; ShadowLog captures it so that the
        // bytes and contentLength fields can be checked.
        new CameraTaskHandler(0, new com.getcapacitor.PluginCall("downloadFile", data),
                new com.capacitorjs.plugins.filesystem.FilesystemPlugin()).emit(5, 10);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("progress")
                && l.msg.contains("\"bytes\":5") && l.msg.contains("\"contentLength\":10")));
    }

    @Test
    public void deviceInfoReportsWhatThePackageManagerSays() {
        // The watch feature and an installer name containing a space and a slash are the inputs
        // that kinds 5 and 6 report.
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "a store/1");
        assertEquals(new LibraryVersion("fire-android", "watch"), info(5));
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), info(3).version);
        assertEquals(String.valueOf(context.getApplicationInfo().minSdkVersion), info(4).version);
        // Here the space and the slash come back as underscores.
        assertEquals("a_store_1", info(6).version);
        // Kind 14 returns whatever the wrapped factory makes, here "made".
        assertEquals("made", new CameraTaskHandler(14, "section", new TraceWrapper(c -> "made")).createDeviceInfo(null));
    }

    @Test
    public void eventsLoadByPriorityUpToTheLimitWithMetadataAndDelete() {
        // Five rows are inserted but a load returns three, the cap set by the first EventQuery
        // value.
        EventDatabase store = new EventDatabase(context, null, new EventQuery(3, 0));
        SQLiteDatabase db = store.getDatabase();
        long low = insert(db, EventPriority.LOW);
        long first = insert(db, EventPriority.HIGH);
        long second = insert(db, EventPriority.HIGH);
        insert(db, EventPriority.DEFAULT);
        insert(db, EventPriority.DEFAULT);
        ContentValues meta = new ContentValues();
        meta.put("event_id", second);
        meta.put("name", "k");
        meta.put("value", "v");
        db.insert("event_metadata", null, meta);
        EventFilter filter = new EventFilter("b", EventPriority.HIGH, null);
        // The two HIGH rows (ids low + 1 and low + 2) come first, then the earlier DEFAULT row,
        // low + 3. The later DEFAULT row and the LOW row fall past the cap.
        List<EventRecord> events = (List<EventRecord>) new CameraTaskHandler(0, store, filter).applyTo(db);
        assertEquals(Arrays.asList(first, second, low + 3), Arrays.asList(events.get(0).id, events.get(1).id, events.get(2).id));
        assertEquals("v", events.get(1).row.metadata.get("k"));

        // Kind 5 deletes the listed events and their metadata rows, leaving three of the five.
        new CameraTaskHandler(5, new EventWriter(store, store), Arrays.asList(first, second)).deleteEvents();
        assertEquals(3, db.compileStatement("SELECT COUNT(*) FROM events").simpleQueryForLong());
        assertEquals(0, db.compileStatement("SELECT COUNT(*) FROM event_metadata").simpleQueryForLong());
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("t", 2);
        CameraTaskHandler drop = new CameraTaskHandler(6, new EventWriter(store, store), counts);
        // Running twice with t = 2 gives 4, so drop counts add to the stored total rather than
        // replacing it.
        drop.deleteEvents();
        drop.deleteEvents();
        assertEquals(4, db.compileStatement("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 't'").simpleQueryForLong());
    }

    /**
     * Inserts a minimal events row with backend b, transport t and a one-byte payload, and returns
     * its row id.
     */
    private long insert(SQLiteDatabase db, EventPriority priority) {
        ContentValues values = new ContentValues();
        values.put("backend_name", "b");
        values.put("priority", priority.ordinal());
        values.put("transport_name", "t");
        values.put("timestamp_ms", 1L);
        values.put("payload", new byte[]{1});
        return db.insert("events", null, values);
    }

    /**
     * Builds a kind 13 handler over a VersionSource of the given kind and hands it the app
     * context.
     */
    private LibraryVersion info(int kind) {
        return (LibraryVersion) new CameraTaskHandler(13, "fire-android", new VersionSource(kind)).createDeviceInfo(type -> context);
    }

    /**
     * Asserts that the future failed and returns the exception wrapped in the ExecutionException.
     */
    private static Throwable cause(Future<Object> result) {
        ExecutionException e = assertThrows(ExecutionException.class, result::get);
        return e.getCause();
    }
}
