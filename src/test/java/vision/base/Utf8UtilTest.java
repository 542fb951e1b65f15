/*
 * Checks that Utf8Util.isOneByteLead accepts the UTF-8 lead byte 0xC3 (bits 110) and rejects the
 * continuation byte 0xBF (bits 10).
 */
package vision.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Utf8UtilTest {

    @Test
    public void onlyContinuationBytesAreNotLeads() {
        assertTrue(Utf8Util.isOneByteLead((byte) 0xC3));
        assertFalse(Utf8Util.isOneByteLead((byte) 0xBF));
    }
}
