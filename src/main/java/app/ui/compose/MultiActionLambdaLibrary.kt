/*
 * Runs one of several actions chosen by kind on three captured values. It returns the value an
 * action builds, or Unit for the actions that build nothing and for any kind not matched. The
 * secondary constructor fixes kind at 21, so objects made through it always run the
 * bring-into-view branch. Each branch casts first, second and third to the types it needs, so a
 * mismatched value throws ClassCastException on invoke.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import auth.AuthViewModel
import auth.ProfileUpdateTask
import auth.SignInTask
import authform.ProfileFormState
import authform.SignInFormState
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import detail.DetailActions
import detail.DetailItem
import folders.FolderJob
import folders.FolderState
import jobs.SelectionJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import routes.Routes
import selection.SelectionState

/**
 * MultiActionLambda's kinds but 3-8, 10-12, 20, 22 and 23 (built in app/ui/compose/MultiActionLambda.kt),
 * left out of the build (see README).
 *
 * Shared [kotlin.Function0] for lambdas that forward through exactly three captured values.
 */
class MultiActionLambdaLibrary(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * The three typed arguments land in first, second and third in the order given, which is the
     * order branch 21 reads them back.
     */
    constructor(
        viewModel: s0.k_2,
        state: j1.r_2,
        bringIntoViewRequester: () -> Any?,
    ) : this(viewModel, state, bringIntoViewRequester, 21)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val yearRange = third as IntRange
                // Either bound may be null; both are passed on unchanged, together with yearRange,
                // into C0.U3_2.
                val firstMillis = first as Long?
                val secondMillis = second as Long?
                return C0.b1_2(C0.U3_2(firstMillis, null, secondMillis, yearRange, 0))
            }
            1 -> {
                // The coroutine is launched only when the function invoked with C0.T2_2.Expanded
                // answers true; in both cases the branch returns true.
                if ((first as C0.S2_2).a.b.invoke(C0.T2_2.Expanded) as Boolean) {
                    (second as CoroutineScope).launch(block = C0.L1_2(third as C0.S2_2, null))
                }
                return true
            }
            13 -> {
                val element = W0.G_2.g()
                val anim = second as W0.E_2
                val state = first as W0.i_2
                state.b(anim, false)
                // The numeric value from third scales the total length, so the segment taken runs
                // from 0 to that fraction of it. Example: length 120 and value 0.5 take 0 to 60.
                val stopJustBefore = ((third as f0.b).d() as Number).toFloat()
                state.a(0.0f, state.a.getLength() * stopJustBefore, element)
                return element
            }
            16 -> {
                val modifier = first as app.ui.actions.G_2
                val measureState = modifier.s0
                // First pass: each child saves d0 into Z and has d0 set to Int.MAX_VALUE as a
                // marker, and an e0 of 2 becomes 3.
                measureState.j = 0
                val children = measureState.a.u()
                val childCount = children.y
                if (childCount > 0) {
                    val content = children.w
                    var i = 0
                    do {
                        val delegate = (content[i] as androidx.compose.ui.node.a_2).t0.p!!
                        delegate.Z = delegate.d0
                        delegate.d0 = Int.MAX_VALUE
                        if (delegate.e0 == 2) {
                            delegate.e0 = 3
                        }
                    } while (++i < childCount)
                }
                val resetChildren = measureState.a.u()
                val resetCount = resetChildren.y
                if (resetCount > 0) {
                    val content = resetChildren.w
                    var i = 0
                    do {
                        val delegate = (content[i] as androidx.compose.ui.node.a_2).t0.p!!
                        // Second pass clears l0.d on every child before the call on second runs.
                        delegate.l0.d = false
                    } while (++i < resetCount)
                }
                val focusTarget = modifier.f().D0
                val modifierNode = third as app.ui.actions.I_2
                // Before the call on second, every wrapped delegate receives focusTarget.Z; after
                // the call they are set back to false, but only if modifier.f().D0 is still
                // non-null.
                if (focusTarget != null) {
                    val flag = focusTarget.Z
                    val wrappedNodes = modifierNode.a.m() as G0.e_2
                    val wrappedCount = wrappedNodes.w.y
                    for (i in 0 until wrappedCount) {
                        val node = wrappedNodes.get(i) as androidx.compose.ui.node.a_2
                        val delegate = (node.s0.d as app.ui.actions.V_2).v0()
                        if (delegate != null) {
                            delegate.Z = flag
                        }
                    }
                }
                (second as l1.s_2).g0().d()
                if (modifier.f().D0 != null) {
                    val wrappedNodes = modifierNode.a.m() as G0.e_2
                    val wrappedCount = wrappedNodes.w.y
                    for (i in 0 until wrappedCount) {
                        val node = wrappedNodes.get(i) as androidx.compose.ui.node.a_2
                        val delegate = (node.s0.d as app.ui.actions.V_2).v0()
                        if (delegate != null) {
                            delegate.Z = false
                        }
                    }
                }
                val root = measureState.a
                val placedChildren = root.u()
                val placedCount = placedChildren.y
                if (placedCount > 0) {
                    val content = placedChildren.w
                    var i = 0
                    do {
                        val delegate = (content[i] as androidx.compose.ui.node.a_2).t0.p!!
                        val previous = delegate.Z
                        val current = delegate.d0
                        // Calls e0() on a child whose d0 still holds the Int.MAX_VALUE marker and
                        // whose saved Z differs from it. Example: Z of 3 and d0 of Int.MAX_VALUE
                        // trigger the call.
                        if (previous != current && current == Int.MAX_VALUE) {
                            delegate.e0()
                        }
                    } while (++i < placedCount)
                }
                val finishedChildren = root.u()
                val finishedCount = finishedChildren.y
                if (finishedCount > 0) {
                    val content = finishedChildren.w
                    var i = 0
                    do {
                        val delegate = (content[i] as androidx.compose.ui.node.a_2).t0.p!!
                        val alignment = delegate.l0
                        // Last pass copies l0.d into l0.e on every child.
                        alignment.e = alignment.d
                    } while (++i < finishedCount)
                }
                return Unit
            }
            17 -> {
                val layout: View = first as m1.a_2
                // Kind 17 removes second as an attach-state listener of the view, and removes
                // third from J5.e_2.R(layout).a.
                layout.removeOnAttachStateChangeListener(second as G2.Y_2)
                J5.e_2.R(layout).a.remove(third as m1.H0_2)
                return Unit
            }
            18 -> {
                val tileIndex = (first as State<*>).value as o0.e_2
                val state = second as o0.x_2
                val pageCount = state.c_2.f.getValue() as IntRange
                val localIndex = G0.a_2(pageCount, tileIndex)
                return o0.i_2(state, tileIndex, third as o0.a_2, localIndex)
            }
            19 -> {
                val traceFlag = (first as MutableState<*>).value as hb.g_2
                val list = (second as MutableState<*>).value as (Any?) -> Any?
                val multiplier = ((third as () -> Any?)() as Number).toInt()
                return r0.l_2(traceFlag, list, multiplier)
            }
            21 -> {
                val state = second as j1.r_2
                val bringIntoViewRequester = third as () -> Any?
                val viewModel = first as s0.k_2
                // When u0 returns null, nothing else runs and invoke returns null.
                val request = s0.k_2.u0(viewModel, state, bringIntoViewRequester)
                if (request != null) {
                    val coordinates = viewModel.l0
                    // Throws with the message shown when F1.k_2.a reports true for the
                    // coordinates' s0 compared with 0L.
                    if (F1.k_2.a(coordinates.s0, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val target = coordinates.x0(request, coordinates.s0)
                    // The result of x0 is negated on both axes through V0.b.d and V0.b.e, packed
                    // by O7.m0_2.c and handed to request.f, whose result is returned.
                    return request.f(O7.m0_2.c(-V0.b.d(target), -V0.b.e(target)))
                }
                return null
            }
        }
        return Unit
    }
}
