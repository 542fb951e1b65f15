// Stand-in for the transport backend's config: the JSON encoder of a batch and the read timeout.
package c7;

import android.util.Base64;

import java.util.HashMap;

public final class c_2 {
    public final ra.d_2 a;
    public final int g;

    public c_2(int readTimeoutMillis) {
        HashMap<Class<?>, ea.a_2> objects = new HashMap<>();
        objects.put(d7.i_2.class, (value, out) -> out.a("logRequest", ((d7.i_2) value).a));
        objects.put(e7.i_2.class, (value, out) -> {
            e7.i_2 event = (e7.i_2) value;
            out.a("transportName", event.b).a("eventTimeMs", event.c).a("payload", event.d);
        });
        HashMap<Class<?>, ea.a_2> values = new HashMap<>();
        values.put(byte[].class, (value, out) -> out.f(Base64.encodeToString((byte[]) value, Base64.NO_WRAP)));
        ea.a_2 missing = (value, out) -> {
            throw new ca.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        };
        this.a = new ra.d_2(new ea.d_2(objects, values, missing, true));
        this.g = readTimeoutMillis;
    }
}
