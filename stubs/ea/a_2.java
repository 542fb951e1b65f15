// Stand-in for the encoder library's encoder of one type.
package ea;

import java.io.IOException;

public interface a_2 {
    void a(Object value, e_2 out) throws ca.b_2, IOException;
}
