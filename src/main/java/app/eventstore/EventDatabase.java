/*
 * Opens the event store through SQLiteOpenHelper at schema version 1 with foreign keys on, and
 * creates four tables on first open. Reads go through loadEvents and readCursor, grouped writes
 * through inTransaction and drop counts through recordDropped. Each of these gets its connection
 * from getDatabase, which opens the file on first use.
 */
package app.eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import app.health.PayloadStatus;
import app.transport.EventFilter;
import app.transport.EventRow;

import java.util.ArrayList;
import java.util.Collections;

// The app's SQLite event store: queued events with their metadata, dropped-event counts and the
// time of the last metrics upload.
public final class EventDatabase extends SQLiteOpenHelper implements EventMetricsStore {
    public final EventQuery query;

    public EventDatabase(Context context, String name, EventQuery query) {
        super(context, name, null, 1);
        this.query = query;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off by default on each connection; without this, the ON
        // DELETE CASCADE on event_metadata would not remove an event's metadata rows.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                + " extras TEXT, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL,"
                + " value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
        // The (log_source, reason) primary key keeps one count row per pair, which recordDropped's
        // update-then-insert relies on.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // The single state row starts at creation time, so the first metrics window begins when
        // the database is made.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{System.currentTimeMillis()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    // Events of exactly this backend, priority and extras, oldest first, at most limit of them.
    public ArrayList loadEvents(SQLiteDatabase db, EventFilter filter, int limit) {
        // Null extras become an empty string, which IFNULL(extras, '') matches against both NULL
        // and empty stored extras; an empty array encodes to the same empty string.
        String extras = filter.extras == null ? "" : Base64.encodeToString(filter.extras, Base64.NO_WRAP);
        ArrayList<EventRecord> list = new ArrayList<>();
        // Priority is matched by its ordinal as text, for example HIGH as "2", and the limit is
        // passed as a string.
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "payload"},
                "backend_name = ? AND priority = ? AND IFNULL(extras, '') = ?",
                new String[]{filter.backend, String.valueOf(filter.priority.ordinal()), extras},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Columns 0 to 3 follow the projection order; metadata is not read here, so every
                // row gets an empty map.
                EventRow row = new EventRow(cursor.getString(1), cursor.getLong(2), cursor.getBlob(3), Collections.emptyMap());
                list.add(new EventRecord(cursor.getLong(0), filter, row));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // Runs the work on the database in one transaction and returns what it gave.
    public Object inTransaction(EventSource work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // If the work throws, setTransactionSuccessful is skipped and endTransaction rolls
            // everything back.
            Object result = work.applyTo(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // Reads the cursor with the reader and closes it.
    public static Object readCursor(Cursor cursor, EventSource reader) {
        try {
            return reader.applyTo(cursor);
        } finally {
            cursor.close();
        }
    }

    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        for (Object id : ids) {
            // A length above 1 means an id is already written, so a comma goes before every id but
            // the first: [3, 7, 9] gives (3,7,9), and an empty list gives ().
            if (clause.length() > 1) {
                clause.append(',');
            }
            // Each id must be a Number; anything else throws ClassCastException.
            clause.append(((Number) id).longValue());
        }
        return clause.append(')').toString();
    }

    // Adds to the count of this source and reason, starting one when there is none yet.
    @Override
    public void recordDropped(long count, PayloadStatus reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        SQLiteStatement update = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        // The reason is stored as its ordinal, for example MESSAGE_TOO_OLD as 1.
        update.bindLong(3, reason.ordinal());
        // Zero changed rows means no count exists yet for this pair, so one is inserted; counts of
        // 5 and then 3 for the same pair leave 8.
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }
}
