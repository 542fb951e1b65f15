/*
 * Packs many small callbacks into one class. A numeric kind and two captured objects decide what
 * each interface method does, so one instance can be passed wherever a resolver, receiver, event
 * source, state sink, provider or option visitor is expected. Methods that serve several kinds
 * switch on kind and cast primary and secondary to the types that branch expects. Methods that
 * serve one behaviour cast without looking at kind. Instances share no state beyond the objects
 * they capture, and results reach callers through completers, outcomes and pending results.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import app.actions.GenericAction;
import app.collection.RegistryMap;
import app.components.Emitter;
import app.components.TraceWrapper;
import app.concurrent.CompletionHandle;
import app.concurrent.CompletionResolver;
import app.core.CaptureControl;
import app.core.ClosedSurfaceException;
import app.core.ManagedSurface;
import app.core.OptionVisitor;
import app.core.OptionsHolder;
import app.core.ConfigOption;
import app.core.Receiver;
import app.core.TaskDescriptor;
import app.dependencies.DependencyContainer;
import app.dispatch.CameraXContext;
import app.dispatch.Dispatcher;
import app.dispatch.FilterBuilder;
import app.dispatch.FrameMetadata;
import app.dispatch.InitTask;
import app.dispatch.ProcessorSurface;
import app.dispatch.SessionOutput;
import app.dispatch.StateSink;
import app.dispatch.SurfaceRequestHandle;
import app.effects.Renderer;
import app.eventstore.EventDatabase;
import app.eventstore.EventMeta;
import app.eventstore.EventMetricsStore;
import app.eventstore.EventQuery;
import app.eventstore.EventRecord;
import app.eventstore.EventSource;
import app.executors.ZoomExecutor;
import app.futures.Outcome;
import app.futures.OutcomeFactory;
import app.futures.Provider;
import app.glutil.GlChecks;
import app.glutil.TextureFormat;
import app.guard.EventHandler;
import app.health.PayloadStatus;
import app.listenable.PendingResult;
import app.messaging.IntentReceiver;
import app.messaging.SyncRegistry;
import app.options.ZoomValue;
import app.preview.Callback;
import app.preview.TextureViewSurfaceProvider;
import app.priority.EventPriority;
import app.processing.GlPipeline;
import app.processing.GlRenderer;
import app.registry.LibraryVersion;
import app.registry.VersionSource;
import app.resources.ResourceLoader;
import app.scheduling.ErrorCallback;
import app.scheduling.EventWriter;
import app.session.CameraSession;
import app.session.ContentValuesBuilder;
import app.session.ResultListener;
import app.session.SyncSession;
import app.session.ZoomHolder;
import app.support.ExecutorHolder;
import app.support.LogHelper;
import app.tasks.ActionRequest;
import app.tasks.Listener;
import app.tasks.Observer;
import app.transport.EventFilter;
import app.transport.EventRow;

import com.capacitorjs.plugins.filesystem.FilesystemPlugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.plugin.util.HttpRequestHandler;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Each kind binds a different pair of captured values to one of the callback interfaces.
public final class CameraTaskHandler implements CompletionResolver, Receiver, EventHandler, EventSource, StateSink,
        Listener, Observer, Emitter, HttpRequestHandler.ProgressEmitter, Provider, OptionVisitor {
    /**
     * Selects the branch in the methods that switch on it. A value with no matching case takes
     * that method's default branch.
     */
    public final int kind;
    /**
     * The meaning and type of both captured objects depend on kind. Each method recovers them by
     * casting.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * The caller must pass objects of the types that kind's branches cast to, or the first call
     * fails with a ClassCastException.
     */
    public CameraTaskHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 0: the source calls this for each of its options, which is put into the holder's
     * config with the level and value it has in the source.
     */
    @Override
    public void visitOption(ConfigOption option) {
        UseCaseConfigHolder holder = (UseCaseConfigHolder) primary;
        OptionsHolder source = (OptionsHolder) secondary;
        // The level and the value are read from the same source for the same option, so the copy
        // keeps each option's level paired with its value.
        holder.config.putWithLevel(option, source.levelOf(option), source.retrieve(option, null));
    }

    @Override
    public PendingResult apply(Object input) {
        // Kind 16 tears down a session and its processor surface once the input arrives. Any other
        // kind checks the list of surfaces gathered for opening a capture session.
        switch (kind) {
            case 16:
                {
                    CameraSession session = (CameraSession) primary;
                    ManagedSurface surface = (ProcessorSurface) secondary;
                    Void ignored = (Void) input;
                    // The session and the surface are closed before release is requested. The
                    // caller waits on the pending result that release returns.
                    session.close();
                    surface.close();
                    return session.release();
                }
            default:
                {
                    SyncSession syncSession = (SyncSession) primary;
                    ArrayList surfaces = (ArrayList) secondary;
                    List results = (List) input;
                    LogHelper.debug("SyncCaptureSessionBase", "[" + syncSession + "] getSurface done with results: " + results);
                    Outcome outcome;
                    // An empty list means no surface was obtained, so the outcome fails with an
                    // IllegalArgumentException instead of opening a session with nothing to draw
                    // on.
                    if (results.isEmpty()) {
                        IllegalArgumentException exception = new IllegalArgumentException("Unable to open capture session without surfaces");
                        outcome = new Outcome(1, exception);
                    } else if (results.contains(null)) {
                        ClosedSurfaceException exception = new ClosedSurfaceException("Surface closed", (ManagedSurface) surfaces.get(results.indexOf(null)));
                        outcome = new Outcome(1, exception);
                    } else {
                        // Only when no entry is null does the outcome complete, carrying the list
                        // itself.
                        outcome = OutcomeFactory.completed(results);
                    }
                    return outcome;
                }
        }
    }

    /**
     * Builds kind 19. In resolveCompleter, that kind registers a capture-result listener on the
     * control and also adds it to the shared listener list.
     */
    public CameraTaskHandler(CaptureControl control, ArrayList listeners, Callback callback) {
        kind = 19;
        primary = control;
        secondary = listeners;
    }

    /**
     * Builds kind 8, which initialises the GlRenderer through resolveCompleter.
     */
    public CameraTaskHandler(GlRenderer renderer, Dispatcher dispatcher) {
        kind = 8;
        Map map = Collections.EMPTY_MAP;
        primary = renderer;
        secondary = dispatcher;
    }

    /**
     * Builds kind 12, which follows the same initialisation path as kind 8 but for the Renderer
     * type.
     */
    public CameraTaskHandler(Renderer renderer, Dispatcher dispatcher) {
        kind = 12;
        Map map = Collections.EMPTY_MAP;
        primary = renderer;
        secondary = dispatcher;
    }

    /**
     * Loads up to query.limit events, starting with the filter's own priority and then going
     * through the other priorities. It then attaches each event's metadata rows and returns the
     * rebuilt list.
     */
    @Override
    public Object applyTo(Object input) {
        EventDatabase eventDatabase = (EventDatabase) primary;
        EventFilter filter = (EventFilter) secondary;
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventQuery query = eventDatabase.query;
        // The first load may use the whole limit for the filter's own priority, so other
        // priorities only fill the space that is left.
        ArrayList list = eventDatabase.loadEvents(database, filter, query.limit);
        for (EventPriority priority : EventPriority.values()) {
            if (priority != filter.priority) {
                // The other priorities are visited in enum order. With a limit of 10 and 7 events
                // loaded, the next priority may add at most 3. Once 10 are loaded, remaining is 0
                // and the loop stops, so later priorities get nothing.
                int remaining = query.limit - list.size();
                if (remaining <= 0) {
                    break;
                }
                // The new filter keeps the original backend and extras and changes only the
                // priority.
                FilterBuilder filterBuilder = EventFilter.builder();
                filterBuilder.setBackend(filter.backend);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                filterBuilder.priority = priority;
                filterBuilder.extras = filter.extras;
                list.addAll(eventDatabase.loadEvents(database, filterBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds one IN clause from the loaded ids. For example, ids 4, 9 and 12 give "event_id IN
        // (4,9,12)", because no comma follows the last id.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            selection.append(((EventRecord) list.get(i)).id);
            if (i < list.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder closedSelection = selection.append(')');
        // A single query fetches metadata for all loaded events, rather than one query per event.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedSelection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id into one set per event, created the first time that
                // id appears.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new EventMeta(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            EventRecord record = (EventRecord) iterator.next();
            long id = record.id;
            // Events with no metadata rows stay exactly as they were loaded.
            if (!map.containsKey(id)) {
                continue;
            }
            // Records are rebuilt, not edited. The row goes to a builder, the metadata is added,
            // and a new record with the same id and filter replaces the old one through the
            // iterator, so the list keeps its order.
            ContentValuesBuilder rowBuilder = record.row.toBuilder();
            for (EventMeta meta : (Set<EventMeta>) map.get(id)) {
                rowBuilder.addMetadata(meta.name, meta.value);
            }
            EventFilter recordFilter = record.filter;
            EventRow row = rowBuilder.build();
            iterator.set(new EventRecord(id, recordFilter, row));
        }
        return list;
    }

    @Override
    public Object resolveCompleter(CompletionHandle completer) {
        // Each branch starts work that will later settle the given completer, then returns at once
        // with a label naming the operation.
        switch (kind) {
            case 1:
                {
                    CameraXContext cameraX = (CameraXContext) primary;
                    Context context = (Context) secondary;
                    Executor executor = cameraX.executor;
                    // The start time is taken before the task is queued and is handed to the init
                    // task together with the executor it runs on.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    executor.execute(new InitTask(cameraX, context, executor, 1, completer, elapsedRealtime));
                    return "CameraX initInternal";
                }
            case 3:
                {
                    SurfaceRequestHandle request = (SurfaceRequestHandle) primary;
                    ((AtomicReference) secondary).set(completer);
                    // The request's hash code in the label tells concurrent surface recreations
                    // apart.
                    return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
                }
            case 8:
                {
                    GlRenderer renderer = (GlRenderer) primary;
                    Dispatcher dispatcher = (Dispatcher) secondary;
                    Map map = Collections.EMPTY_MAP;
                    // The task built from the renderer, dispatcher and completer is submitted with
                    // an ErrorCallback. The label returns without waiting for it to run.
                    renderer.submit(new androidx.fragment.app.e_2(renderer, dispatcher, completer), new ErrorCallback(1));
                    return "Init GlRenderer";
                }
            case 12:
                {
                    Renderer renderer = (Renderer) primary;
                    Dispatcher dispatcher = (Dispatcher) secondary;
                    Map map = Collections.EMPTY_MAP;
                    // Kind 12 does the same as kind 8 for the other renderer type and returns the
                    // same label.
                    renderer.submit(new androidx.fragment.app.e_2(renderer, dispatcher, completer), new ErrorCallback(1));
                    return "Init GlRenderer";
                }
            case 18:
                {
                    ZoomHolder zoomHolder = (ZoomHolder) primary;
                    ZoomValue zoomValue = (ZoomValue) secondary;
                    ((ZoomExecutor) zoomHolder.executor).execute(new androidx.fragment.app.e_2(zoomHolder, completer, zoomValue, 13));
                    return "setZoomRatio";
                }
            case 19:
                {
                    CaptureControl control = (CaptureControl) primary;
                    ArrayList listeners = (ArrayList) secondary;
                    // The listener is added to the captured list and also registered on the
                    // control. It is given the completer, so a capture result can settle the wait.
                    ResultListener listener = new ResultListener(completer, control);
                    listeners.add(listener);
                    control.addCaptureCallback(ExecutorHolder.direct(), listener);
                    return "waitForCaptureResult";
                }
            default:
                {
                    // The default branch gives the surface to the provider's pending request, with
                    // a GenericAction that wraps the completer as the result callback.
                    TextureViewSurfaceProvider provider = (TextureViewSurfaceProvider) primary;
                    Surface surface = (Surface) secondary;
                    LogHelper.debug("TextureViewImpl", "Surface set on Preview.");
                    provider.request.provideSurface(surface, ExecutorHolder.direct(), new GenericAction(3, completer));
                    return "provideSurface[request=" + provider.request + " surface=" + surface + "]";
                }
        }
    }

    @Override
    public void applyImageFormat(FrameMetadata frameMetadata) {
        GlRenderer renderer = (GlRenderer) primary;
        SurfaceRequestHandle request = (SurfaceRequestHandle) secondary;
        TextureFormat format;
        // YUV is chosen only when the request's range is high bit depth and the frame comes from
        // the camera. For example, a high-bit-depth request whose frame is not from the camera
        // still gets DEFAULT.
        if (request.range.isHighBitDepth() && frameMetadata.fromCamera) {
            format = TextureFormat.YUV;
        } else {
            format = TextureFormat.DEFAULT;
        }
        GlPipeline pipeline = renderer.pipeline;
        // Both checks run before the pipeline is touched: the pipeline must be initialized, and
        // the caller must be on its GL thread.
        GlChecks.checkInitialized(pipeline.initialized, true);
        GlChecks.checkThread(pipeline.glThread);
        // The texture is rebound only when the format changes, so frames that keep the same format
        // skip the rebind.
        if (pipeline.textureFormat != format) {
            pipeline.textureFormat = format;
            pipeline.useTexture(pipeline.textureId);
        }
    }

    @Override
    public Object deleteEvents() {
        // Kind 5 deletes events by id. Any other kind records a drop count per key in the metrics
        // store. Both return null.
        switch (kind) {
            case 5:
                {
                    EventWriter writer = (EventWriter) primary;
                    Iterable ids = (Iterable) secondary;
                    EventDatabase eventDatabase = (EventDatabase) writer.eventStore;
                    // An empty id collection issues no statement, so no IN clause is built from an
                    // empty list.
                    if (ids.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + EventDatabase.toInClause(ids);
                        eventDatabase.getDatabase().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    EventWriter writer = (EventWriter) primary;
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) secondary).entrySet()) {
                        EventMetricsStore metricsStore = writer.metricsStore;
                        // Each Integer count is widened to long and recorded under its map key,
                        // always with the same payload status.
                        long count = ((Integer) entry.getValue()).intValue();
                        String key = (String) entry.getKey();
                        ((EventDatabase) metricsStore).recordDropped(count, PayloadStatus.INVALID_PAYLOD, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public void dispatchTo(TaskDescriptor descriptor) {
        // Neither branch uses the incoming descriptor. Each forwards a captured object to the
        // captured receiver: the session output for kind 2, and the resource loader for other
        // kinds.
        switch (kind) {
            case 2:
                {
                    SessionOutput output = (SessionOutput) primary;
                    Receiver receiver = (Receiver) secondary;
                    receiver.dispatchTo(output);
                    return;
                }
            default:
                {
                    ResourceLoader loader = (ResourceLoader) primary;
                    Receiver receiver = (Receiver) secondary;
                    receiver.dispatchTo(loader);
                    return;
                }
        }
    }

    @Override
    public Object createDeviceInfo(DependencyContainer container) {
        switch (kind) {
            case 13:
                {
                    String name = (String) primary;
                    VersionSource source = (VersionSource) secondary;
                    // The Context is looked up in the container on each call, not captured.
                    Context context = (Context) container.get(Context.class);
                    String version;
                    // The source's kind picks the value: 3 gives the target SDK, 4 the minimum
                    // SDK, 5 the form factor, and any other kind a value derived from the
                    // installer package name. A missing piece yields an empty string.
                    switch (source.kind) {
                        case 3:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    version = String.valueOf(applicationInfo.targetSdkVersion);
                                    break;
                                }
                                version = "";
                                break;
                            }
                        case 4:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    version = String.valueOf(applicationInfo.minSdkVersion);
                                    break;
                                }
                                version = "";
                                break;
                            }
                        case 5:
                            // Form factors are tested in order: television, watch, automotive,
                            // embedded. The first match wins, so a device reporting both
                            // television and watch gives "tv".
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                version = "tv";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                version = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                version = "auto";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                version = "embedded";
                                break;
                            }
                            version = "";
                            break;
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                // A null installer name gives an empty value instead of being
                                // passed on.
                                if (installerPackageName != null) {
                                    version = FirebaseCommonRegistrar.a(installerPackageName);
                                    break;
                                }
                                version = "";
                                break;
                            }
                    }
                    return new LibraryVersion(name, version);
                }
            default:
                {
                    String sectionName = (String) primary;
                    TraceWrapper wrapper = (TraceWrapper) secondary;
                    try {
                        // Ending the section in finally pairs it with beginSection even when the
                        // factory throws. The section name is the captured string.
                        Trace.beginSection(sectionName);
                        return wrapper.factory.createDeviceInfo(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }

    @Override
    public void emit(Integer bytes, Integer contentLength) {
        // Progress from the HTTP handler is forwarded with the call and plugin captured at
        // construction. Kind is not consulted.
        FilesystemPlugin.e((PluginCall) primary, (FilesystemPlugin) secondary, bytes, contentLength);
    }

    @Override
    public void handleIntent(ActionRequest request) {
        ((IntentReceiver) primary).onIntent((Intent) secondary);
    }

    @Override
    public Object removeEntry(ActionRequest request) {
        SyncRegistry registry = (SyncRegistry) primary;
        String key = (String) secondary;
        // The removal runs while holding the registry's monitor, so it is serialized with other
        // code that synchronizes on the same registry. The request is returned unchanged.
        synchronized (registry) {
            ((RegistryMap) registry.entries).remove(key);
            return request;
        }
    }
}
