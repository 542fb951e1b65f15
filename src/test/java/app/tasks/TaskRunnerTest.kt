package app.tasks

import android.app.Activity
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import barcode.helper.ZxingBarcodeHelper
import gc.d_2
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private fun run(id: Int, payload: Any) = TaskRunner(id, payload).invoke()

    @Test
    fun casesRunTheirCallbacks() {
        var calls = 0
        assertEquals(true, run(0, w_2 { calls++ }))
        assertEquals(7, run(1, e0_2 { it }))
        assertEquals(Unit, run(5, f3.c2_2()))
        run(8, TaskRunner(0, w_2 { calls++ }))
        run(11, k2.p_2 { calls++ })
        assertEquals(3, calls)
        assertEquals(Unit, run(13, m3.a_2 { assertEquals("OnPositionedDispatch", ShadowTrace.getCurrentSections().peek()) }))
        assertEquals("OnPositionedDispatch", ShadowTrace.getPreviousSections().peek())
        assertEquals("g", run(19, m2.j("g")))
        assertEquals("d", run(20, x2.c_2("d")))
        assertEquals("j0", run(21, x2.f_2 { "j0" }))
    }

    @Test
    fun case2UpdatesEachConsumerOnceAndClearsThePendingLists() {
        val manager = d3.c_2().apply { f = true }
        val consumer = e3.c_2().apply { i0 = true }
        manager.d.add(e3.g0_2(consumer)); manager.e.add(d3.f_2())
        manager.b.add(consumer); manager.c.add(d3.f_2())
        manager.b.add(e3.c_2()); manager.c.add(d3.f_2())
        run(2, manager)
        assertEquals(1, consumer.updates)
        assertEquals(listOf(false, 0, 0, 0, 0), listOf(manager.f, manager.b.X, manager.c.X, manager.d.X, manager.e.X))
    }

    @Test
    fun layoutAndDrawCasesUpdateTheirState() {
        val node = e3.g0_2(e3.c_2()).apply { A0.p = e3.g0_2.Pass() }
        run(3, node)
        assertTrue(node.A0.o.s0 && node.A0.p!!.n0)
        run(4, { scope: m2.z_2 -> (scope as e3.e1_2).g0 = (2f.toRawBits().toLong() shl 32) or 3f.toRawBits().toLong() })
        assertEquals(android.graphics.RectF(0f, 0f, 2f, 3f), e3.e1_2.A0.j0)
        val drawing = l1.g_2().apply { t0 = "cached" }
        assertEquals(true, run(12, drawing))
        assertNull(drawing.t0)
        assertEquals(7, drawing.invalidated)
        assertEquals(4, n1.a_2().also { run(14, it) }.invalidated)
        val counter = t1.IntState(3)
        run(16, s2.i0_2(counter, 2)); run(16, s2.i0_2(counter, 3))
        assertEquals(4, counter.W.c)
        val size = (1f.toRawBits().toLong() shl 32) or 1f.toRawBits().toLong()
        assertEquals("shader", run(22, x3.b_2(lazyOf(l2.e_2(size)), x3.b_2.Holder("shader"))))
        assertNull(run(22, x3.b_2(lazyOf(l2.e_2(size and 0xFFFFFFFFL)), x3.b_2.Holder("shader"))))
        assertNull(run(22, x3.b_2(lazyOf(l2.e_2(9205357640488583168L)), x3.b_2.Holder("shader"))))
    }

    @Test
    fun platformCasesOpenSettingsDropFilesAndReachTheInputMethod() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        run(9, screen)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
        j5.f0_2.c.add(File("a.preferences_pb").absolutePath)
        run(10, File("a.preferences_pb"))
        assertTrue(j5.f0_2.c.isEmpty())
        assertEquals(File("x.preferences_pb").absoluteFile, run(15, j { File("x.preferences_pb") }))
        assertEquals(IllegalStateException::class.java, runCatching { run(15, j { File("x.pb") }) }.exceptionOrNull()?.javaClass)
        val host = h3.b_2(View(app))
        assertSame(app.getSystemService(InputMethodManager::class.java), run(17, host))
        assertTrue(run(18, host) is BaseInputConnection)
    }

    @Test
    fun readerCasesFollowTheScannerFormat() {
        assertTrue(run(6, ZxingBarcodeHelper(d_2.QR_CODE, 0)) is db.d_2)
        val reader = run(7, ZxingBarcodeHelper(d_2.QR_CODE, 1)) as barcode.core.MultiFormatReader
        assertEquals(listOf(barcode.qr.QRCodeReader::class.java), reader.readers.map { it.javaClass })
        assertNull((run(7, ZxingBarcodeHelper(d_2.UNKNOWN, 1)) as barcode.core.MultiFormatReader).readers)
    }
}
