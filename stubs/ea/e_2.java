// Stand-in for the JSON encoder's writing context.
package ea;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class e_2 {
    public final JsonWriter b;
    private final Map<Class<?>, a_2> objects;
    private final Map<Class<?>, a_2> values;
    private final a_2 fallback;
    private final boolean ignoreNulls;

    public e_2(Writer writer, Map<Class<?>, a_2> objects, Map<Class<?>, a_2> values, a_2 fallback, boolean ignoreNulls) {
        this.b = new JsonWriter(writer);
        this.objects = objects;
        this.values = values;
        this.fallback = fallback;
        this.ignoreNulls = ignoreNulls;
    }

    public e_2 a(String name, Object value) throws ca.b_2, IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        b.name(name);
        return f(value);
    }

    /**
     * The real JSON encoder writes booleans, maps, enums and arrays as JSON values; here they fall
     * through to an object encoder or the fallback.
     */
    public e_2 f(Object value) throws ca.b_2, IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof String) {
            b.value((String) value);
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                f(item);
            }
            b.endArray();
        } else if (values.containsKey(value.getClass())) {
            values.get(value.getClass()).a(value, this);
        } else {
            a_2 encoder = objects.get(value.getClass());
            b.beginObject();
            (encoder == null ? fallback : encoder).a(value, this);
            b.endObject();
        }
        return this;
    }

    // Ends the document: everything encoded so far goes to the writer.
    public void h() throws IOException {
        b.flush();
    }
}
