// Stand-in for the transport runtime's cursor reader (kind 4, the only one used): groups the dropped-event counts by log source into the metrics.
package h0;

import android.database.Cursor;

import app.eventstore.EventSource;
import app.health.PayloadStatus;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class t0_2 implements EventSource {
    private final Map<String, Map<PayloadStatus, Long>> map;
    private final pa.t_2 metrics;

    public t0_2(Object store, Map map, pa.t_2 metrics, int kind) {
        this.map = map;
        this.metrics = metrics;
    }

    @Override
    public Object applyTo(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            map.computeIfAbsent(cursor.getString(0), source -> new EnumMap<>(PayloadStatus.class))
                    .put(PayloadStatus.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        ((List<Object>) metrics.X).addAll(map.entrySet());
        return new h7.a_2(metrics);
    }
}
