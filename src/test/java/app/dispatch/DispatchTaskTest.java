/*
 * Robolectric tests of DispatchTask, where a leading int or the argument types choose what each
 * call does. The calls covered are uploading a batch over HTTP, maintaining the event store,
 * settling completers, handling images and handing values to callbacks. Uploads run against a
 * local HttpServer with gzip on both sides, and the store tests use a real SQLite database.
 */
package app.dispatch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import app.eventstore.EventDatabase;
import app.eventstore.EventQuery;

import app.concurrent.CompletionHandle;

import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Runs work on the calling thread, so callbacks finish before the next assert.
     */
    private static final Executor DIRECT = Runnable::run;

    /**
     * Fills a request's W, X and Y fields with the URL, batch and key, then uploads it through
     * kind 0.
     */
    private static c7.b_2 upload(String url, d7.i_2 batch, String key) throws Exception {
        w1_2 request = new w1_2('\0', 0);
        request.W = new URL(url);
        request.X = batch;
        request.Y = key;
        return new DispatchTask(0, new c7.c_2(5000)).upload(request);
    }

    @Test
    public void uploadPostsTheGzippedBatchAndReadsTheAnswer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] got = new String[2];
        server.createContext("/ok", ex -> {
            got[0] = ex.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // Records the API key header and the unzipped request body, which proves the batch was
            // sent gzipped.
            got[1] = new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), UTF_8);
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            ex.sendResponseHeaders(200, 0);
            try (var out = new GZIPOutputStream(ex.getResponseBody())) {
                // The wait time is sent as a JSON string and must come back as the long 1234.
                out.write("{\"nextRequestWaitMillis\":\"1234\"}".getBytes(UTF_8));
            }
        });
        server.createContext("/moved", ex -> {
            ex.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            // A 307 with a Location header and no body; upload reports the code and the location
            // instead of following it.
            ex.sendResponseHeaders(307, -1);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        var batch = new d7.i_2();
        batch.a.add(new e7.i_2(1, "cct", 5, new byte[]{1}));
        try {
            var ok = upload(base + "/ok", batch, "key");
            assertEquals(List.of(200, 1234L, "key"), List.of(ok.a, ok.c, got[0]));
            // The payload byte 1 is sent in Base64 as AQ==, next to the transport name and the
            // event time.
            assertEquals("{\"logRequest\":[{\"transportName\":\"cct\",\"eventTimeMs\":5,\"payload\":\"AQ==\"}]}", got[1]);
            var moved = upload(base + "/moved", batch, null);
            assertEquals("307 http://127.0.0.1/next", moved.a + " " + moved.b);
            // /ok always answers 200, so the 400 comes from upload itself when the batch holds an
            // entry it cannot encode.
            batch.a.add(new Object());
            assertEquals(400, upload(base + "/ok", batch, null).a);
        } finally {
            server.stop(0);
        }
        // With the server stopped the connection fails, and upload reports 500 instead of
        // throwing.
        assertEquals(500, upload(base + "/ok", new d7.i_2(), null).a);
    }

    @Test
    public void maintenanceDropsOldEventsCountsAndClearsTheDrops() {
        // Against the query's 600 000 ms, rows at 0, 1 and now − 700 000 are older, while those at
        // now − 60 000 and now are not.
        var store = new EventDatabase(RuntimeEnvironment.getApplication(), null, new EventQuery(10, 600_000));
        var db = store.getDatabase();
        long now = System.currentTimeMillis();
        for (var row : new Object[][]{{"a", 0}, {"a", now - 700_000}, {"b", 1}, {"a", now - 60_000}, {"b", now}}) {
            db.execSQL("INSERT INTO events (backend_name, priority, transport_name, timestamp_ms, payload) VALUES ('cct', 0, ?, ?, x'01')", row);
        }
        // Kind 13 reports the three old rows, and kind 12 shows them recorded per transport: two
        // for a, one for b.
        assertEquals(3, new DispatchTask(13, store).b());
        var metrics = (h7.a_2) new DispatchTask(12, store).b();
        assertEquals("[a={MESSAGE_TOO_OLD=2}, b={MESSAGE_TOO_OLD=1}]", metrics.b.toString());
        var batch = new w1_2('\0', 0);
        batch.X = new d7.i_2();
        var scheduler = new pa.t_2();
        scheduler.W = store;
        scheduler.X = batch;
        // Kind 15 loads the remaining events into the scheduler's batch.
        new DispatchTask(15, scheduler).b();
        assertEquals(2, ((d7.i_2) batch.X).a.size()); // only the two recent events are left
        // Zeroing the last metrics upload time lets kind 14 clear the drop counts and stamp an
        // upload time no earlier than now.
        db.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = 0");
        new DispatchTask(14, new k7.h_2(store)).b();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertTrue(DatabaseUtils.longForQuery(db, "SELECT * FROM global_log_event_state", null) >= now);
    }

    @Test
    public void completerKindsShareTheShutdownAndKeepOrSettleTheCompleter() {
        // One camera sits in the repository, and shutdown stays unfinished until that camera's
        // release future completes.
        var repo = new h0.h0_2();
        var camera = new h0.b0_2();
        repo.b.put("0", camera);
        var cameraX = new x_2(repo, DIRECT, new Handler(Looper.getMainLooper()));
        var first = new CompletionHandle();
        var second = new CompletionHandle();
        // Kind 0 returns the shutdown label; a second call waits on the same pending shutdown.
        assertEquals("CameraX shutdownInternal", new DispatchTask(0, cameraX).H(first));
        new DispatchTask(0, cameraX).H(second);
        assertFalse(first.isDone());
        camera.released.complete(null);
        // Completing the camera's release settles both completers and clears the repository's
        // field d.
        assertTrue(first.isDone() && second.isDone() && repo.d == null);
        var settable = new p0.k();
        var output = new p0.m_2();
        var texture = new w0.s_2();
        // Kinds 16, 17 and 5 store the completer in their target and return a label; kind 16's
        // label uses the future's hash code.
        assertEquals("SettableFuture hashCode: " + settable.hashCode(), new DispatchTask(16, settable).H(first));
        new DispatchTask(17, output).H(first);
        assertEquals("textureViewImpl_waitForNextFrame", new DispatchTask(5, texture).H(first));
        assertTrue(settable.p == first && output.g0 == first && texture.k.get() == first);
        // Kinds 22 and 24 complete the new handle at once, through the direct executor, with the
        // value they were built with.
        new DispatchTask(22, new u.m_2(DIRECT, "config")).H(first = new CompletionHandle());
        new DispatchTask(24, new a6.b_2(DIRECT, 3)).H(second = new CompletionHandle());
        assertEquals(List.of("config", 3), List.of(first.getNow(null), second.getNow(null)));
    }

    @Test
    public void imageKindsCountDiscardOrBufferTheLatestImage() {
        // The image's close only sets this flag, so the test can see whether a kind closed the
        // image.
        boolean[] closed = {false};
        c1_2 image = () -> closed[0] = true;
        var counter = new g1_2();
        // Kind 2 appends the image and raises the count to 1.
        new DispatchTask(2, counter).c(() -> image);
        assertTrue(counter.X == 1 && counter.W.get(0) == image);
        // Kind 10 closes the image instead of keeping it.
        new DispatchTask(10, new w1_2('\0', 0)).c(() -> image);
        assertTrue(closed[0]);
        var zsl = new u.r1_2();
        new DispatchTask(3, zsl).c(() -> image);
        // A supplier that throws is absorbed, and the buffer still holds only the first image.
        new DispatchTask(3, zsl).c(() -> {
            throw new IllegalStateException("no image");
        });
        assertEquals(1, zsl.c.images.size());
    }

    @Test
    public void callbackKindsHandOnTheirValue() throws Exception {
        List<Object> got = new ArrayList<>();
        var proxy = new q1_2(0);
        // Kinds 1, 0, 0 and 20 each pass their value on to the list in call order, null included.
        new DispatchTask(1, (g0_2) got::add).a(proxy);
        new DispatchTask(0, (t1.s0_2) () -> (Function1<Object, Object>) got::add).j("j");
        new DispatchTask(0, (ec.d_2) () -> got.add("error")).e(new Exception("boom"));
        new DispatchTask(20, new pa.g0_2(got::add)).g(null);
        assertEquals(Arrays.asList(proxy, "j", "error", null), got);
        // apply returns exactly what the wrapped function returns.
        assertSame(k0.k.X, new DispatchTask(0, (d2.o_2) in -> k0.k.X).apply("x"));

        var plugin = new PushNotificationsPlugin();
        var token = new r8.n_2();
        token.setResult("token");
        // Kind 4 puts the token's result into the plugin data under "value".
        new DispatchTask(4, plugin).g(token);
        assertEquals("token", plugin.lastData.getString("value"));
        var intent = new Intent("wake");
        pa.d0_2.a.add(intent);
        // Kind 19 removes its intent from the shared collection.
        new DispatchTask(19, intent).g(null);
        assertFalse(pa.d0_2.a.contains(intent));
        var scheduler = new ScheduledThreadPoolExecutor(1);
        var later = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Kind 7 cancels the scheduled future it was built with, before the scheduler shuts down.
        new DispatchTask(7, later).g(null);
        scheduler.shutdownNow();
        assertTrue(later.isCancelled());

        var view = new View(RuntimeEnvironment.getApplication());
        var insets = new b5.e2_2(new WindowInsets.Builder().build());
        // The insets listener returns the insets it was given, unchanged.
        assertSame(insets, new DispatchTask(new v6.b_2(view), true).h(view, insets));

        Function2<Object, Object, Object> a = (x, y) -> x;
        Function2<Object, Object, Object> b = (x, y) -> y;
        d2.p_2.h = List.of(a, b, a);
        // removeItem drops only the first matching entry, so [a, b, a] becomes [b, a].
        new DispatchTask(0, a).removeItem();
        assertEquals(List.of(b, a), d2.p_2.h);
    }
}
