package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.health.PayloadStatus;

import java.time.Clock;

/**
 * The app's SQLite event store: events with their metadata, dropped-event counters and the time
 * of the last metrics upload.
 */
public class EventDatabase implements EventMetricsStore {
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL DEFAULT 0, timestamp_ms INTEGER NOT NULL, payload BLOB)",
        "CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
        "CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
        "CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)",
    };

    private final SQLiteDatabase database;
    public final Clock clock;
    public final EventQuery query;

    public EventDatabase(SQLiteDatabase database, Clock clock, EventQuery query) {
        this.database = database;
        this.clock = clock;
        this.query = query;
        for (String sql : SCHEMA) {
            database.execSQL(sql);
        }
        // The upload state is one row, stamped with the time the store was first made.
        if (database.compileStatement("SELECT COUNT(*) FROM global_log_event_state").simpleQueryForLong() == 0) {
            database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.millis()});
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // Adds count to the dropped counter of the log source and reason.
    public void recordDropped(long count, PayloadStatus reason, String logSource) {
        Object[] key = {logSource, reason.ordinal()};
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                + " WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.ordinal()});
    }

    // Runs the work on the database in one transaction and returns what it gave.
    public Object inTransaction(EventSource work) {
        database.beginTransaction();
        try {
            Object result = work.applyTo(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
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
}
