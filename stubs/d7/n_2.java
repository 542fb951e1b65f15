// Stand-in for the transport runtime's upload response parser: reads the wait before the next request.
package d7;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class n_2 {
    public final long a;

    private n_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static n_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    // The wait comes as a quoted or a plain number; nextLong reads both.
                    return new n_2(json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis");
        } finally {
            json.close();
        }
    }
}
