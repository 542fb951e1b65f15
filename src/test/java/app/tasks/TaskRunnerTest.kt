/*
 * Drives TaskRunner, which dispatches on an integer case id and treats its payload according to
 * that case. Each test builds a payload, runs one case through invoke, and checks the returned
 * value or the state the case changed. The payload given for each id is the kind that case
 * expects.
 */
package app.tasks

import android.app.Activity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    /**
     * Builds and runs a runner in one step, returning whatever invoke yields.
     */
    private fun run(id: Int, payload: Any) = TaskRunner(id, payload).invoke()

    @Test
    fun casesRunTheirCallbacks() {
        var calls = 0
        // Cases 0, 8 and 11 each run their callback once, so calls ends at 3. Case 8 takes another
        // runner as its payload and runs it.
        assertEquals(true, run(0, w_2 { calls++ }))
        assertEquals(7, run(1, e0_2 { it }))
        run(8, TaskRunner(0, w_2 { calls++ }))
        run(11, k2.p_2 { calls++ })
        assertEquals(3, calls)
        // Case 13 runs its callback inside a trace section named OnPositionedDispatch and ends the
        // section afterwards, as the current and previous sections show.
        assertEquals(Unit, run(13, m3.a_2 { assertEquals("OnPositionedDispatch", ShadowTrace.getCurrentSections().peek()) }))
        assertEquals("OnPositionedDispatch", ShadowTrace.getPreviousSections().peek())
    }

    @Test
    fun case2UpdatesEachConsumerOnceAndClearsThePendingLists() {
        val manager = d3.c_2().apply { f = true }
        val consumer = e3.c_2().apply { i0 = true }
        // The consumer is reachable through both d and b, yet it must be updated only once.
        manager.d.add(e3.g0_2(consumer)); manager.e.add(d3.f_2())
        manager.b.add(consumer); manager.c.add(d3.f_2())
        manager.b.add(e3.c_2()); manager.c.add(d3.f_2())
        run(2, manager)
        assertEquals(1, consumer.updates)
        // After case 2, the flag f is reset and the X count of all four lists is zero.
        assertEquals(listOf(false, 0, 0, 0, 0), listOf(manager.f, manager.b.X, manager.c.X, manager.d.X, manager.e.X))
    }

    @Test
    fun layoutAndDrawCasesUpdateTheirState() {
        val node = e3.g0_2(e3.c_2()).apply { A0.p = e3.g0_2.Pass() }
        run(3, node)
        // Case 3 sets both the node's s0 flag and its pass's n0 flag.
        assertTrue(node.A0.o.s0 && node.A0.p!!.n0)
        // Case 4 hands the scope to a lambda that stores g0. The expected RectF is then read back
        // from e3.e1_2.A0.j0.
        run(4, { scope: m2.z_2 -> (scope as e3.e1_2).g0 = 0x4000000040400000L })
        assertEquals(android.graphics.RectF(0f, 0f, 2f, 3f), e3.e1_2.A0.j0)
        val drawing = l1.g_2().apply { t0 = "cached" }
        // Case 12 returns true, clears the cached t0 and leaves invalidated at 7.
        assertEquals(true, run(12, drawing))
        assertNull(drawing.t0)
        assertEquals(7, drawing.invalidated)
        assertEquals(4, n1.a_2().also { run(14, it) }.invalidated)
        val counter = t1.IntState(3)
        run(16, s2.i0_2(counter, 2)); run(16, s2.i0_2(counter, 3))
        assertEquals(4, counter.W.c)
        // Case 22 returns the holder's name for the first size and null for the other two.
        val shader = { size: Long -> run(22, x3.b_2(lazyOf(l2.e_2(size)), x3.b_2.Holder("shader"))) }
        assertEquals("shader", shader(0x3F8000003F800000L))
        assertNull(shader(0x3F800000L))
        assertNull(shader(9205357640488583168L))
    }

    @Test
    fun fileAndSettingsCases() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Case 9 opens the system's application details screen with a package URI for this app.
        run(9, screen)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals("package:" + screen.packageName, intent.dataString)
        // Case 10 removes the file's absolute path from the shared set c. Adding the path first is
        // what shows the removal.
        j5.f0_2.c.add(File("a.preferences_pb").absolutePath)
        run(10, File("a.preferences_pb"))
        assertTrue(j5.f0_2.c.isEmpty())
        // Case 15 returns the absolute file for a name ending in .preferences_pb, and any other
        // name fails with IllegalStateException.
        assertEquals(File("x.preferences_pb").absoluteFile, run(15, j { File("x.preferences_pb") }))
        assertEquals(IllegalStateException::class.java, runCatching { run(15, j { File("x.pb") }) }.exceptionOrNull()?.javaClass)
    }
}
