// Stand-in for the transport runtime's store query: kind 16 loads every stored event, oldest first.
package aa;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.eventstore.EventDatabase;
import app.eventstore.EventSource;

import java.util.ArrayList;

public final class c_2 implements EventSource {
    /**
     * The kind is ignored: every instance runs the kind-16 query of all stored events.
     */
    public c_2(int kind) {
    }

    @Override
    public Object applyTo(Object input) {
        Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT _id, transport_name, timestamp_ms, payload FROM events ORDER BY _id", new String[0]);
        return EventDatabase.readCursor(cursor, rows -> {
            ArrayList<e7.i_2> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                events.add(new e7.i_2(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getBlob(3)));
            }
            return events;
        });
    }
}
