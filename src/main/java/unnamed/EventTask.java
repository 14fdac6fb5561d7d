/*
 * One callback object serves five interfaces: kind picks the behaviour, and owner and payload are
 * cast to the types that behaviour expects, so a wrong combination fails with ClassCastException
 * when the object is invoked. execute and the default apply branch work on the event store's
 * SQLite tables: they delete events, record dropped counts, and load batches of events with their
 * metadata. attachCompleter and subscribe start asynchronous work on an executor or a coroutine
 * and wire up cancellation. create either builds a component inside a trace section or returns a
 * named entry describing the app or the device.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;

public final class EventTask implements ComponentFactory, DatabaseFunction, GuardedSection, ObservableSource, FutureResolver {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public EventTask(int i, Object obj, Object obj2) {
        kind = i;
        owner = obj;
        payload = obj2;
    }

    @Override
    public Object execute() {
        int i = kind;
        Object obj = payload;
        EventUploader uploader = (EventUploader) owner;
        switch (i) {
            case 6:
                SqlEventStore store = uploader.eventStore;
                Iterable iterable = (Iterable) obj;
                store.getClass();
                // An empty id collection skips the statement, so no DELETE runs.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in ".concat(SqlEventStore.toIdList(iterable));
                    store.getDatabase().compileStatement(str).execute();
                }
                return null;
            default:
                // The payload maps a key string to a count; each entry records that many events as
                // dropped, with reason INVALID_PAYLOD, under its key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    SqlEventStore healthStore = uploader.healthStore;
                    healthStore.recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        switch (i) {
            case 1:
                DriveRestoreFragment driveRestoreFragment = (DriveRestoreFragment) obj3;
                List list = (List) obj2;
                // Acts only as a null check on the argument; the inserted rows come from the
                // payload list, copied into a new ArrayList.
                obj.getClass();
                TransactionRepo transactionRepo = driveRestoreFragment.transactionRepo;
                if (transactionRepo != null) {
                    return transactionRepo.insertTransactions(new ArrayList(list));
                }
                // With no repository set, reports the uninitialized property; throw null ends this
                // path.
                NullChecks.throwUninitialized("transactionRepo");
                throw null;
            default:
                SqlEventStore store = (SqlEventStore) obj3;
                EventContext eventContext = (EventContext) obj2;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                StoreConfig config = store.config;
                // Loads up to loadBatchSize events for the requested priority first, then fills
                // the remaining room from each other priority in enum order, keeping the backend
                // and extras. With a batch size of 100 and 60 events found, the next priority is
                // asked for at most 40, and once the total reaches 100 the loop stops.
                ArrayList events = store.loadEvents(sQLiteDatabase, eventContext, config.loadBatchSize);
                EventPriority[] priorities = EventPriority.values();
                int length = priorities.length;
                for (int i3 = 0; i3 < length; i3++) {
                    EventPriority priority = priorities[i3];
                    if (priority != eventContext.priority) {
                        int size = config.loadBatchSize - events.size();
                        if (size <= 0) {
                            break;
                        }
                        EventContextBuilder contextBuilder = EventContext.builder();
                        contextBuilder.setBackendName(eventContext.backendName);
                        if (priority == null) {
                            ArgumentChecks.reportNull("Null priority");
                            return null;
                        }
                        contextBuilder.priority = priority;
                        contextBuilder.extras = eventContext.extras;
                        events.addAll(store.loadEvents(sQLiteDatabase, contextBuilder.build(), size));
                    }
                }
                HashMap map = new HashMap();
                // Builds a clause such as event_id IN (3,7,9) from the loaded ids, with commas
                // only between entries.
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i4 = 0; i4 < events.size(); i4++) {
                    sb.append(((StoredEvent) events.get(i4)).id);
                    if (i4 < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor cursorQuery = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    // Groups metadata rows by event id, creating each id's set when the id is
                    // first seen.
                    while (cursorQuery.moveToNext()) {
                        long j2 = cursorQuery.getLong(0);
                        Set set = (Set) map.get(j2);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j2, set);
                        }
                        set.add(new MetadataEntry(cursorQuery.getString(1), cursorQuery.getString(2)));
                    }
                    // The cursor is closed here on success, and in the catch on failure before the
                    // exception is rethrown.
                    cursorQuery.close();
                    // An event with metadata is replaced in place by a rebuilt copy with the same
                    // id and context plus each name/value pair, so list order is kept; an event
                    // without metadata stays as loaded.
                    ListIterator listIterator = events.listIterator();
                    while (listIterator.hasNext()) {
                        StoredEvent storedEvent = (StoredEvent) listIterator.next();
                        long j3 = storedEvent.id;
                        if (map.containsKey(j3)) {
                            EventDataBuilder dataBuilder = storedEvent.event.toBuilder();
                            Iterator it = ((Set) map.get(j3)).iterator();
                            while (it.hasNext()) {
                                MetadataEntry metadataEntry = (MetadataEntry) it.next();
                                dataBuilder.addMetadata(metadataEntry.name, metadataEntry.value);
                            }
                            listIterator.set(new StoredEvent(j3, storedEvent.context, dataBuilder.build()));
                        }
                    }
                    return events;
                } catch (Throwable th) {
                    cursorQuery.close();
                    throw th;
                }
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        Executor executor = (Executor) this.owner;
        ValueProvider valueProvider = (ValueProvider) this.payload;
        // The flag is shared by the cancellation listener and the resolve task, which links
        // cancelling the completer to the running work.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CancelFlagTask cancelTask = new CancelFlagTask(atomicBoolean, 1);
        ListenableResult cancellation = completer.cancellationFuture;
        // The listener is attached only when the completer has a cancellation future.
        if (cancellation != null) {
            cancellation.addListener(cancelTask, SameThreadExecutor.INSTANCE);
        }
        // The work is submitted only after the listener is in place, and the method returns the
        // unit value at once rather than the result.
        executor.execute(new ResolveTask(atomicBoolean, completer, valueProvider, 1));
        return UnitValue.INSTANCE;
    }

    public void subscribe(EventEmitter emitter) {
        TaskContext owner = (TaskContext) this.owner;
        SuspendBlock payload = (SuspendBlock) this.payload;
        TaskDispatcher dispatcher = DispatcherHolder.background;
        dispatcher.getClass();
        // Joins the background dispatcher with owner; the launched job is wrapped and registered
        // as the emitter's cancellable.
        TaskContext scope = CoroutineHelpers.combine(dispatcher, owner);
        EmitterJob action = new EmitterJob(payload, emitter, null, 8);
        LaunchedJob job = CoroutineHelpers.launch(GlobalScopeHolder.instance, scope, StartMode.ATOMIC, action);
        JobCanceller wrapper = new JobCanceller(job);
        EmitterSupport.setCancellable(emitter, new CancelAction(0, wrapper));
    }

    @Override
    public Object create(Environment jn) {
        int i = this.kind;
        Object obj = this.payload;
        String x = (String) this.owner;
        switch (i) {
            case 0:
                ComponentSpec spec = (ComponentSpec) obj;
                try {
                    // owner names the trace section, and the finally block ends the section even
                    // if the factory throws.
                    Trace.beginSection(x);
                    return spec.factory.create(jn);
                } finally {
                    Trace.endSection();
                }
            default:
                // owner is the entry name, and the StateReporter's kind picks which value to read
                // from the app context; the value stays empty when no case applies.
                StateReporter stateReporter = (StateReporter) obj;
                Context appContext = (Context) jn.get(Context.class);
                String value = "";
                switch (stateReporter.kind) {
                    case 21: {
                        ApplicationInfo applicationInfo = appContext.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 22:
                        value = FirebaseCommonRegistrar.a(appContext);
                        break;
                    // Features are checked in a fixed order, so a device reporting both television
                    // and watch features yields tv; embedded is checked only from API 26.
                    case 23:
                        if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (appContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && appContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default: {
                        // Reads this app's installer package name and passes it through
                        // FirebaseCommonRegistrar.b; the value stays empty when no installer is
                        // recorded.
                        String installerName = appContext.getPackageManager().getInstallerPackageName(appContext.getPackageName());
                        if (installerName != null) {
                            value = FirebaseCommonRegistrar.b(installerName);
                        }
                        break;
                    }
                }
                return new VersionEntry(x, value);
        }
    }
}
