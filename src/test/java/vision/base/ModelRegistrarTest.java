package vision.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c6.b_2;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import x9.r_2;

@RunWith(RobolectricTestRunner.class)
public class ModelRegistrarTest {

    @Test
    public void makesTheLoaderOnlyWithoutRegistrations() {
        assertTrue(ModelRegistrar.INSTANCE.d(new b_2(Collections.emptyMap())) instanceof ModelRegistrar);
        b_2 registered = new b_2(Collections.singletonMap(r_2.a(Utf8Util.class), Collections.singleton("model")));
        try {
            ModelRegistrar.INSTANCE.d(registered);
            throw new AssertionError();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void logsAFailedModelPreload() {
        Exception failure = new Exception("no model");
        ModelRegistrar.INSTANCE.e(failure);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("MobileVisionBase").get(0);
        assertEquals("Error preloading model resource", item.msg);
        assertSame(failure, item.throwable);
    }
}
