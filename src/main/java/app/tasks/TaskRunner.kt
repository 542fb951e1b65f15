/*
 * Bundles many unrelated zero-argument actions into one Function0 class: each instance stores an
 * integer selector and a payload, and invoke() switches on the selector, casts the payload to the
 * type that branch expects and runs it. The branches are varied: flushing paired node lists,
 * setting flags, building barcode-scanning setups, opening the app's settings page, removing a
 * path from a locked set, checking a preferences file, or just reading one field. Most branches
 * keep no state of their own, but branches 4, 6 and 10 reach static objects. If the selector and
 * payload types do not match, the cast fails with ClassCastException.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import gc.d_2 as BarcodeFormat
import barcode.helper.ZxingBarcodeHelper
import app.tasks.e0_2
import app.tasks.j
import app.tasks.w_2
import e3.e1_2
import f3.c2_2
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor
import k8.dh
import kotlin.jvm.internal.Lambda
import t1.u1_2

/**
 * Zero-argument action whose behaviour is selected by [taskId] and which works on [payload].
 */
class TaskRunner(
    val taskId: Int,
    val payload: Any,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Uses selector 5 and keeps only the table; owner is not stored, and invoking gives Unit
     * without touching the table.
     */
    constructor(table: c2_2, owner: f3.c0_2) : this(5, table)

    /**
     * Uses selector 19, so invoke() returns the g field of the semantics object; size is not
     * stored.
     */
    constructor(semantics: m2.y_2, size: Long) : this(19, semantics)

    /**
     * The result type depends on the branch: Boolean, Unit, an object built or read from the
     * payload, or null. Selectors outside 0 to 21, including negative ones, fall through to the
     * last branch.
     */
    override fun invoke(): Any? {
        return when (taskId) {
            0 -> {
                (payload as w_2).o0.a()
                true
            }
            1 -> (payload as e0_2)
                .p0
                .n0(7)
            2 -> {
                // Collect the nodes to update from both pending lists, clear the lists, then update each collected node once
                (payload as d3.c_2).let { parentSortedSet ->

                    val postLookaheadWalk = parentSortedSet.c
                    val intermediateWalk = parentSortedSet.b
                    val parent = parentSortedSet.e

                    // Clears the f flag before the lists are drained.
                    parentSortedSet.f = false

                    // A set, so a node reached from both lists, or more than once, gets m0() only
                    // once at the end.
                    val affectedNodes = HashSet<e3.c_2>()

                    val layoutNodeWalk = parentSortedSet.d
                    val layoutNodes = layoutNodeWalk.V
                    val layoutNodeCount = layoutNodeWalk.X
                    // Index i pairs layoutNodes[i] with parent.V[i], so both lists must stay the
                    // same length and in the same order.
                    for (i in 0 until layoutNodeCount) {
                        val layoutNode = layoutNodes[i] as e3.g0_2
                        val delayedNode = parent.V[i] as d3.f_2
                        val head = layoutNode.z0.f

                        // Only nodes whose i0 flag is set are passed on; the others are dropped
                        // when the lists are cleared below.
                        if (head.i0) {
                            d3.c_2.b(head, delayedNode, affectedNodes)
                        }
                    }
                    // Both lists of each pair are cleared together after the loop so their indices
                    // stay aligned for the next round.
                    layoutNodeWalk.h()
                    parent.h()

                    val intermediateNodes = intermediateWalk.V
                    val intermediateFix = intermediateWalk.X
                    // Same pairing for the second list: intermediateNodes[i] goes with
                    // postLookaheadWalk.V[i].
                    for (i in 0 until intermediateFix) {
                        val intermediate = intermediateNodes[i] as e3.c_2
                        val delayedNode = postLookaheadWalk.V[i] as d3.f_2

                        if (intermediate.i0) {
                            d3.c_2.b(intermediate, delayedNode, affectedNodes)
                        }
                    }
                    intermediateWalk.h()
                    postLookaheadWalk.h()

                    // m0() runs only after all four lists are cleared, so the lists are already
                    // empty while it runs.
                    affectedNodes.forEach { node ->
                        node.m0()
                    }

                }
            }
            3 -> (payload as e3.g0_2)
                .A0
                .let {
                    // Sets s0 on o every time; p is optional, and n0 is set only when p is
                    // present.
                    it.o.s0 = true
                    it.p?.n0 = true
                }
            4 -> {
                // A single shared scope object; whatever the previous caller left in it is still
                // there until the lambda overwrites it.
                val scope = e1_2.A0
                @Suppress("UNCHECKED_CAST")
                (payload as (m2.z_2) -> Unit).invoke(scope)
                // Runs after the payload lambda so that j0 is computed from the g0, i0 and h0
                // values the lambda just set.
                scope.j0 = scope.e0.c(
                    scope.g0,
                    scope.i0,
                    scope.h0
                )
                Unit
            }
            5 -> (payload as c2_2)
                .let { }
            // Turns the helper's format into an integer flag; for example CODE_128 gives 1 and
            // QR_CODE gives 256. MAXICODE, RSS_14, RSS_EXPANDED, UPC_EAN_EXTENSION, null and any
            // other value give null.
            6 -> when ((payload as ZxingBarcodeHelper).format) {
                    BarcodeFormat.QR_CODE -> 256
                    BarcodeFormat.AZTEC -> 4096
                    BarcodeFormat.CODABAR -> 8
                    BarcodeFormat.CODE_39 -> 2
                    BarcodeFormat.CODE_93 -> 4
                    BarcodeFormat.CODE_128 -> 1
                    BarcodeFormat.DATA_MATRIX -> 16
                    BarcodeFormat.MAXICODE -> null
                    BarcodeFormat.ITF -> 128
                    BarcodeFormat.EAN_13 -> 32
                    BarcodeFormat.EAN_8 -> 64
                    BarcodeFormat.PDF_417 -> 2048
                    BarcodeFormat.RSS_14 -> null
                    BarcodeFormat.RSS_EXPANDED -> null
                    BarcodeFormat.UPC_A -> 512
                    BarcodeFormat.UPC_E -> 1024
                    BarcodeFormat.UPC_EAN_EXTENSION -> null
                    null -> null
                    else -> null
                }.let { flag ->
                    var formatFlag = 0
                    var allow = false
                    // A mapped format gives formatFlag equal to its flag and allow false, for
                    // example 256 and false. No mapping gives formatFlag 0 and allow true.
                    if (flag != null) {
                        formatFlag = flag
                        allow = false
                    } else {
                        allow = true
                    }
                    // The options built from the flag and allow are used twice: to create the
                    // scanning object through the registrar's factory, and again in the returned
                    // db.d_2.
                    za.b_2(formatFlag, allow).let { options ->
                        val registrar = xa.f_2.c().a(
                            db.c_2::class.java
                        ) as db.c_2
                        val barcodeScanning = registrar.a.c(options) as db.g_2
                        db.d_2(
                            options,
                            barcodeScanning,
                            registrar.b.a.get() as Executor,
                            dh.d(
                                when (db.b_2.c()) {
                                    // The library name passed to dh.d depends on what db.b_2.c()
                                    // reports.
                                    true -> "barcode-scanning"
                                    else -> "play-services-mlkit-barcode-scanning"
                                }
                            )
                        )
                    }
                }
            // Returns the reader itself. When the format is null or has no mapping, setupReaders
            // is skipped and the reader keeps its default setup.
            7 -> barcode.core.MultiFormatReader().also { multiFormatReader ->
                when ((payload as ZxingBarcodeHelper).format) {
                                BarcodeFormat.AZTEC -> barcode.core.BarcodeFormat.AZTEC
                                BarcodeFormat.CODABAR -> barcode.core.BarcodeFormat.CODABAR
                                BarcodeFormat.CODE_39 -> barcode.core.BarcodeFormat.CODE_39
                                BarcodeFormat.CODE_93 -> barcode.core.BarcodeFormat.CODE_93
                                BarcodeFormat.CODE_128 -> barcode.core.BarcodeFormat.CODE_128
                                BarcodeFormat.DATA_MATRIX -> barcode.core.BarcodeFormat.DATA_MATRIX
                                BarcodeFormat.EAN_8 -> barcode.core.BarcodeFormat.EAN_8
                                BarcodeFormat.EAN_13 -> barcode.core.BarcodeFormat.EAN_13
                                BarcodeFormat.ITF -> barcode.core.BarcodeFormat.ITF
                                BarcodeFormat.MAXICODE -> barcode.core.BarcodeFormat.MAXICODE
                                BarcodeFormat.PDF_417 -> barcode.core.BarcodeFormat.PDF_417
                                BarcodeFormat.QR_CODE -> barcode.core.BarcodeFormat.QR_CODE
                                BarcodeFormat.RSS_14 -> barcode.core.BarcodeFormat.RSS_14
                                BarcodeFormat.RSS_EXPANDED -> barcode.core.BarcodeFormat.RSS_EXPANDED
                                BarcodeFormat.UPC_A -> barcode.core.BarcodeFormat.UPC_A
                                BarcodeFormat.UPC_E -> barcode.core.BarcodeFormat.UPC_E
                                BarcodeFormat.UPC_EAN_EXTENSION -> barcode.core.BarcodeFormat.UPC_EAN_EXTENSION
                                null -> null
                                else -> null
                            }
                    ?.let {
                        // Limits POSSIBLE_FORMATS to one format, so this reader only looks for the
                        // format the helper was given.
                        multiFormatReader.setupReaders(
                            Collections.singletonMap(
                                barcode.core.DecodeHintType.POSSIBLE_FORMATS,
                                setOf(it)
                            )
                        )
                    }
            }

            // Runs another TaskRunner and discards its result, so this branch always returns Unit.
            8 -> {
                (payload as TaskRunner)
                    .invoke()
                Unit
            }
            9 -> (payload as Context)
                .run {
                    Intent().also { toggleDialogShow ->
                        toggleDialogShow.action =
                            "android.settings.APPLICATION_DETAILS_SETTINGS"
                        // Builds a URI of the form package:<packageName>, which names this app's
                        // details page in the system settings.
                        val uri = Uri.fromParts("package", packageName, null)
                        toggleDialogShow.data = uri
                    }.let { toggleDialogShow ->
                        startActivity(toggleDialogShow)
                    }
                }
            10 -> {
                val lock = j5.f0_2.d
                val file = payload as File
                // The removal holds the lock object j5.f0_2.d, so it is serialized with any other
                // code that locks the same object.
                synchronized(lock) {
                    j5.f0_2.c.remove(file.absolutePath)
                }
                Unit
            }
            11 -> {
                (payload as k2.p_2)
                    .k0()
                Unit
            }
            12 -> (payload as l1.g_2)
                .also {
                    // Clears t0 first, then calls l, k and j in that order, and returns true.
                    it.t0 = null
                }.let {
                    e3.l_2.l(it)
                    e3.l_2.k(it)
                    e3.l_2.j(it)
                }.let {
                    true
                }
            13 -> (payload as m3.a_2).let { only ->
                only.g = null
                // The finally block ends the trace section even if a() throws, so begin and end
                // stay balanced on this thread.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    only.a()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            14 -> {
                e3.l_2.j(payload as n1.a_2)
                Unit
            }
            15 -> (payload as j)
                .a().let {
                    val file = it as File
                    // Uses the text after the last dot: app.preferences_pb is accepted and its
                    // absolute file is returned, while app.pb or a name with no dot throws
                    // IllegalStateException.
                    when (file.extension) {
                        "preferences_pb" -> file.absoluteFile
                        else -> error(
                            "File extension for file: $file does not match required extension for" +
                                    " Preferences file: preferences_pb"
                        )
                    }
                }
            16 -> (payload as s2.i0_2)
                .let { only ->
                    val counter = only.h
                    // Increments the counter only if k still equals its current value: with k 3
                    // and value 3 it becomes 4; with value 5 it is left unchanged. Either way the
                    // branch returns Unit.
                    if (only.k == (d2.p_2.t(counter.W, counter) as u1_2).c) {
                        counter.g(
                            (d2.p_2.t(counter.W, counter) as u1_2).c + 1
                        )
                    }
                }
            17 -> (payload as h3.b_2)
                .let { only ->
                    only.a.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                }
            18 -> (payload as h3.b_2)
                .let { hit ->
                    BaseInputConnection(
                        hit.a,
                        false
                    )
                }
            19 -> (payload as m2.y_2)
                .let { semantics ->
                    (semantics as m2.j).g
                }
            20 -> (payload as x2.c_2)
                .let { graphicsLayer ->
                    graphicsLayer.d
                }
            21 -> (payload as x2.f_2)
                .let { valueState ->
                    valueState.j0()
                }
            else -> (payload as x3.b_2).let { semantics ->
                when (
                    (semantics.X.value as l2.e_2)
                        .a
                ) {
                    // This exact packed value means there is nothing to return.
                    9205357640488583168L -> null
                    else -> when (
                        l2.e_2
                            .c((semantics.X.value as l2.e_2)
                            .a)
                    ) {
                        // A packed value for which l2.e_2.c is true also gives null.
                        true -> null
                        false -> {
                            val shaderHolder = semantics.V
                            val size = (semantics.X.value as l2.e_2).a
                            // Only here, with a usable value, is the holder's g field returned.
                            shaderHolder.g
                        }
                    }
                }
            }
        }
    }
}
