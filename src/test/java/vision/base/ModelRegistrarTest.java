/*
 * Checks that ModelRegistrar.INSTANCE.d returns a ModelRegistrar even for a c6.b_2 over an empty
 * map, and that e logs "Error preloading model resource" under the MobileVisionBase tag.
 */
package vision.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c6.b_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModelRegistrarTest {

    @Test
    public void makesTheLoaderWithoutRegistrationsAndLogsAFailedPreload() {
        assertTrue(ModelRegistrar.INSTANCE.d(new b_2(Collections.emptyMap())) instanceof ModelRegistrar);
        ModelRegistrar.INSTANCE.e(new Exception("no model"));
        // Reading entry 0 holds only while nothing else logs under that tag earlier in this test.
        assertEquals("Error preloading model resource", ShadowLog.getLogsForTag("MobileVisionBase").get(0).msg);
    }
}
