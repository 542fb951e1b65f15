/*
 * Checks that closing a d_2 twice takes resource.b from one to zero rather than below it, and that
 * later work started through resource.a with detector.taskQueue.W ends in a CancellationException.
 */
package vision.base;

import static org.junit.Assert.assertEquals;

import db.d_2;
import db.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.b_2;

@RunWith(RobolectricTestRunner.class)
public class MobileVisionBaseTest {

    @Test
    public void closeReleasesTheResourceOnceAndCancelsLaterWork() {
        b_2 options = new b_2(256, false);
        g_2 resource = new g_2(options);
        // Runnable::run runs submitted work on the calling thread, so each result is settled
        // before the next line reads it.
        d_2 detector = new d_2(options, resource, Runnable::run, null);
        assertEquals(1, resource.b.get());
        detector.close();
        detector.close();
        assertEquals(0, resource.b.get());
        assertEquals(java.util.concurrent.CancellationException.class, resource
                .a(Runnable::run, NoOpTask.INSTANCE, (pb.b_2) detector.taskQueue.W).exception().getClass());
    }
}
