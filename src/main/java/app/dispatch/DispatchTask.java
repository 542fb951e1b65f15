/*
 * Single callback object that stands in for many interfaces, choosing its behaviour from an
 * integer kind and an untyped target fixed at construction. Each interface method casts target to
 * the type its kind expects, so pairing a kind with the wrong target type fails with
 * ClassCastException at call time. H attaches future completers and returns a label. b runs
 * event-store maintenance inside SQLite transactions, and c handles image proxies. upload sends a
 * gzip JSON POST and maps failures to status codes. g, h and removeItem cover listener,
 * window-inset and shared-list callbacks.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import app.concurrent.CompletionHandle;
import app.eventstore.EventDatabase;
import app.eventstore.EventMetricsStore;
import app.health.PayloadStatus;

import b5.e2_2;

import com.capacitorjs.plugins.pushnotifications.PushNotificationsPlugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k8.ac_2;
import k8.h2_2;
import k8.qb;
import k8.yb_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements e4.j, g0_2, h0.c1_2, r8.c_2, f.b_2, r8.e_2, r8.d_2, m7.b_2, k0.a_2, b5.w_2 {
    /**
     * Chooses the switch branch in H, b, c and g; it must agree with the runtime type of target
     * for that branch's cast to succeed.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is always 27 here, and h casts target back to the wrapper's type.
     */
    public DispatchTask(v6.b_2 wrapper, boolean flag) {
        this.kind = 27;
        this.target = wrapper;
    }

    @Override
    public Object H(CompletionHandle completer) {
        // Kinds 11, 16 and 17 store the completer in the target. Kinds 22 and 24 hand it to an
        // executor. Kind 0 breaks out to the shutdown code after the switch, and any other kind
        // takes the default.
        switch (this.kind) {
            case 0:
                break;
            case 11:
                {
                    h0.h0_2 repo = (h0.h0_2) this.target;
                    // Writing e under repo.a orders it with the shutdown path below, which reads
                    // and replaces repo.d under the same lock.
                    synchronized (repo.a) {
                        repo.e = completer;
                    }
                    return "CameraRepository-deinit";
                }
            case 16:
                p0.k future = (p0.k) this.target;
                future.p = completer;
                return "SettableFuture hashCode: " + future.hashCode();
            case 17:
                ((p0.m_2) this.target).g0 = completer;
                return "SurfaceOutputImpl close future complete";
            case 22:
                u.m_2 updater = (u.m_2) this.target;
                updater.c.execute(new u.i_2(0, updater, completer));
                return "updateSessionConfigAsync";
            case 24:
                a6.b_2 request = (a6.b_2) this.target;
                ((Executor) request.W).execute(new u.i_2(5, request, completer));
                return "FetchData for CameraAvailability";
            default:
                ((w0.s_2) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
        x_2 shutdown = (x_2) this.target;
        shutdown.n.e();
        h0.h0_2 repo = shutdown.a;
        Object lock;
        lock = repo.a;
        t9.a_2 future;
        synchronized (lock) {
            // With no entries left in repo.b, nothing new is scheduled: the pending deinit future
            // is reused, or k0.k.X is used if none exists.
            if (repo.b.isEmpty()) {
                future = repo.d;
                if (future == null) {
                    future = k0.k.X;
                }
            } else {
                e4.l_2 d = repo.d;
                // The deinit future is created lazily through a kind-11 task, so its completer
                // lands in repo.e and repeated shutdowns share one future.
                if (d == null) {
                    d = h2_2.a(new DispatchTask(11, repo));
                    repo.d = d;
                }
                // Entries move to repo.c and each gets a callback before repo.b is cleared, so a
                // second call takes the empty branch and reuses repo.d.
                repo.c.addAll(repo.b.values());
                for (h0.b0_2 camera : (Collection<h0.b0_2>) repo.b.values()) {
                    camera.e().a(new b_2(10, repo, camera), ac_2.a());
                }
                repo.b.clear();
                future = d;
            }
        }
        // The shutdown completer only fires after the chosen future finishes, running on
        // shutdown.d.
        future.a(new b_2(1, shutdown, completer), shutdown.d);
        return "CameraX shutdownInternal";
    }

    @Override
    public void a(q1_2 proxy) {
        ((g0_2) this.target).a(proxy);
    }

    @Override
    public t9.a_2 apply(Object o) {
        return (t9.a_2) ((d2.o_2) this.target).h(o);
    }

    @Override
    public Object b() {
        // Kinds 12 to 14 each commit only when setTransactionSuccessful is reached; an exception
        // skips it, and endTransaction in finally then rolls back.
        int currentKind = this.kind;
        Object current = this.target;
        switch (currentKind) {
            case 12: {
                EventDatabase store = (EventDatabase) (EventMetricsStore) current;
                store.getClass();
                int result = h7.a_2.e;
                // The accumulator starts with empty fields before the cursor callback fills it
                // along with map.
                pa.t_2 accumulator = new pa.t_2();
                accumulator.W = null;
                accumulator.X = new ArrayList<>();
                accumulator.Y = null;
                accumulator.V = "";
                HashMap map = new HashMap();
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    h7.a_2 res = (h7.a_2) EventDatabase.readCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new h0.t0_2(store, map, accumulator, 4));
                    db.setTransactionSuccessful();
                    return res;
                } finally {
                    db.endTransaction();
                }
            }
            case 13: {
                EventDatabase store = (EventDatabase) current;
                // For example, now = 1,000,000 ms and retentionMs = 600,000 give a cutoff of
                // 400,000, so rows stamped before 400,000 expire.
                long cutoff = System.currentTimeMillis() - store.query.retentionMs;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    String[] whereArgs = {String.valueOf(cutoff)};
                    Cursor c = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", whereArgs);
                    try {
                        // Drops are recorded per transport before the delete, and both use the
                        // same whereArgs inside one transaction, so the counts match the rows
                        // removed.
                        while (c.moveToNext()) {
                            int count = c.getInt(0);
                            String transport = c.getString(1);
                            store.recordDropped(count, PayloadStatus.MESSAGE_TOO_OLD, transport);
                        }
                    } finally {
                        c.close();
                    }
                    // The result is the number of deleted event rows.
                    int updated = db.delete("events", "timestamp_ms < ?", whereArgs);
                    db.setTransactionSuccessful();
                    return updated;
                } finally {
                    db.endTransaction();
                }
            }
            case 14: {
                EventDatabase store = (EventDatabase) ((k7.h_2) current).i;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    // Clearing the drop log and stamping the upload time share one transaction, so
                    // either both happen or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + System.currentTimeMillis()).execute();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                // Every entry returned by inTransaction is passed to accumulator.X's e0 with 1 and
                // false.
                pa.t_2 accumulator = (pa.t_2) current;
                EventDatabase store = (EventDatabase) accumulator.W;
                ((Iterable<e7.i_2>) store.inTransaction(new aa.c_2(16)))
                        .forEach(entry -> {
                            ((w1_2) accumulator.X).e0(entry, 1, false);
                        });
                return null;
            }
        }
    }

    @Override
    public void c(h0.d1_2 imageProxy) {
        switch (this.kind) {
            // The counter increment happens under lock V so it stays consistent with other code
            // locking V before f runs.
            case 2:
                g1_2 counter = (g1_2) this.target;
                synchronized (counter.V) {
                    counter.X++;
                }
                counter.f(imageProxy);
                break;
            case 10:
                w1_2 data = (w1_2) this.target;
                data.getClass();
                // The latest image is acquired only to be closed immediately.
                // IllegalStateException is swallowed, and other checked exceptions escape
                // unchecked through sneakyThrow.
                try {
                    AutoCloseable closeable = imageProxy.l();
                    if (closeable != null) {
                        qb.a();
                        k8.s0_2.g("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + closeable);
                        closeable.close();
                    }
                } catch (IllegalStateException e) {
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                break;
            default:
                u.r1_2 control = (u.r1_2) this.target;
                control.getClass();
                // A non-null image goes to control.c, while IllegalStateException is logged rather
                // than propagated.
                try {
                    c1_2 image = imageProxy.l();
                    if (image != null) {
                        control.c.C(image);
                    }
                } catch (IllegalStateException e) {
                    k8.s0_2.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                }
                break;
        }
    }

    @Override
    public void d(Object o) {
        ((c1.h0_2) this.target).h(o);
    }

    @Override
    public void e(Exception e) {
        // The completer runs whether or not the exception carries a message.
        ec.d_2 completer = (ec.d_2) this.target;
        String message = e.getMessage();
        if (message != null) {
            Log.e("OSBARCMLKitHelper", message);
        }
        completer.a();
    }

    /**
     * Errors become status codes rather than exceptions: 500 for connection failures, 400 for
     * encoding or write failures, and the server's code otherwise. The third field is 0 unless a
     * 200 response supplies a next call time.
     */
    public c7.b_2 upload(w1_2 request) throws IOException {
        c7.c_2 config = (c7.c_2) this.target;
        URL url = (URL) request.W;
        String tag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 s, while the read timeout comes from config.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.g);
        connection.setDoOutput(true);
        // Redirects are not followed so that 301, 302 and 307 reach the caller with their
        // Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String key = (String) request.Y;
        // The API key header is sent only when the request carries one.
        if (key != null) {
            connection.setRequestProperty("X-Goog-Api-Key", key);
        }
        try {
            // Resources close in reverse order, so the gzip stream writes its trailer before the
            // connection stream closes.
            try (OutputStream os = connection.getOutputStream();
                    GZIPOutputStream gz = new GZIPOutputStream(os)) {
                ra.d_2 holder = config.a;
                d7.i_2 payload = (d7.i_2) request.X;
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(gz));
                ea.d_2 ec = (ea.d_2) holder.W;
                ea.e_2 encoder = new ea.e_2(bw, ec.V, ec.W, ec.X, ec.Y);
                encoder.f(payload);
                encoder.h();
                encoder.b.flush();
            }
        } catch (ConnectException | UnknownHostException e) {
            yb_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new c7.b_2(500, null, 0L);
        } catch (ca.b_2 | IOException e) {
            yb_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new c7.b_2(400, null, 0L);
        }
        int code = connection.getResponseCode();
        Integer statusCode = code;
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        yb_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        yb_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only these three redirect codes carry a URL back. Any other non-200 code, such as 404,
        // returns (404, null, 0).
        if (code == 302 || code == 301 || code == 307) {
            String location = connection.getHeaderField("Location");
            return new c7.b_2(code, new URL(location), 0L);
        }
        if (code != 200) {
            return new c7.b_2(code, null, 0L);
        }
        try (InputStream is = connection.getInputStream()) {
            InputStream body = is;
            // The body is decompressed only when the response header says gzip; otherwise it is
            // read as is.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                body = new GZIPInputStream(is);
            }
            try (InputStream in = body) {
                // The response is parsed, and its field a becomes the next call time returned
                // alongside 200.
                long nextCallTime = d7.n_2.a(new BufferedReader(new InputStreamReader(in))).a;
                return new c7.b_2(code, null, nextCallTime);
            }
        }
    }

    @Override
    public void g(r8.h_2 event) {
        // The default branch cancels the scheduled future without interrupting it if it is already
        // running.
        switch (this.kind) {
            case 4:
                PushNotificationsPlugin.c((PushNotificationsPlugin) this.target, event);
                break;
            case 19:
                pa.d0_2.b((Intent) this.target);
                break;
            case 20:
                ((pa.g0_2) this.target).b.d(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public e2_2 h(View view, e2_2 insets) {
        View child = ((v6.b_2) this.target).b;
        e2_2 childInsets = b5.q0_2.a(child);
        if (childInsets == null) {
            return insets;
        }
        childInsets.a.q(8);
        view.onApplyWindowInsets(insets.f());
        return insets;
    }

    public void removeItem() {
        Function2 element = (Function2) this.target;
        // This is a copy-on-write removal under d2.p_2.c: a new list replaces h, so holders of the
        // old list are unaffected. Only the first equal element is dropped; for example, [A, B, A]
        // minus A becomes [B, A].
        synchronized (d2.p_2.c) {
            Object list = d2.p_2.h;
            Intrinsics.checkNotNullParameter(list, "<this>");
            // The initial capacity is the source size when it is a Collection, otherwise 10.
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            boolean removed = false;
            for (Object item : (Iterable) list) {
                if (!removed && Intrinsics.areEqual(item, element)) {
                    removed = true;
                } else {
                    result.add(item);
                }
            }
            d2.p_2.h = result;
        }
    }

    @Override
    public void j(Object o) {
        ((Function1) ((t1.s0_2) this.target).getValue()).invoke(o);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
