// Stand-in for the library version lookup: the "version" of /<library>.properties on the class path, or UNKNOWN.
package v7;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class f_2 {
    public static final f_2 c = new f_2();

    public String a(String library) {
        Properties properties = new Properties();
        try (InputStream in = f_2.class.getResourceAsStream("/" + library + ".properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            return "UNKNOWN";
        }
        return properties.getProperty("version", "UNKNOWN");
    }
}
