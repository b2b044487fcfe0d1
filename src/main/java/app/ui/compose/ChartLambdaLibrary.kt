/*
 * ChartLambdaLibrary is a one-argument function object whose invoke switches on caseId to one of
 * six branches. Each branch reads its captured values back out of the five untyped arg fields by
 * casting them. A constructor therefore has to put values of exactly the types the chosen branch
 * casts to into the right slots; a wrong one only surfaces as a ClassCastException when invoke
 * runs. Branches 1 and 5 never read o1, while the others cast it to the scope or value they work
 * on.
 */
package app.ui.compose

import C0.a2_2
import C0.r3_2
import C0.s3
import android.os.Bundle
import android.view.WindowManager
import cz.ixderen.arthur.data.model.FollowRequest
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The cases of ChartLambda left out of the build (see README), moved here: 0, 1, 3 to 5 and 7 are
 * second copies of library lambdas (material3's slider track, ui's popup effect, NavController's
 * executeRestoreState, NavHost's transitions, rememberLauncherForActivityResult's effect, foundation's cursor). Cases 2, 6 and 8 (the paged list of ComposeUiUtils.showDataScreen) are built in ChartLambda.
 */
class ChartLambdaLibrary : Lambda<Any?>, hb.c {
    /**
     * Any value other than 0, 1 and 3 to 5 runs the last branch, which expects the case 7 argument types.
     */
    val caseId: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(
        inactiveTrackColor: E0.Z_2?,
        sliderState: s3?,
        activeTrackColor: E0.Z_2?,
        inactiveTickColor: E0.Z_2?,
        activeTickColor: E0.Z_2?
    ) : super(1) {
        // The slider constructor fills the slots branch 0 reads: arg1 colors the whole track, arg2
        // the active part, arg3 ticks outside the active range and arg4 ticks inside it, with the
        // slider state in arg5.
        caseId = 0
        this.arg1 = inactiveTrackColor
        this.arg5 = sliderState
        this.arg2 = activeTrackColor
        this.arg3 = inactiveTickColor
        this.arg4 = activeTickColor
    }

    /**
     * Both constructors pass 1 to Lambda, the arity that matches invoke's single parameter; this
     * one stores the slots in order and accepts any caseId.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, caseId: Int) : super(1) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }

    override fun invoke(o1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val drawScope = o1 as Y0.d_2
                val isRtl = drawScope.layoutDirection == F1.l_2.Rtl
                val leftEdge = O7.m0_2.c(0.0f, V0.b.e(drawScope.V()))
                val rightEdge = O7.m0_2.c(V0.e_2.d(drawScope.g()), V0.b.e(drawScope.V()))
                // In right-to-left layout the two edge points swap, so the track is drawn from the
                // right edge towards the left.
                val trackStart = if (isRtl) rightEdge else leftEdge
                val trackEnd = if (isRtl) leftEdge else rightEdge
                val tickSize = drawScope.O(r3_2.e)
                val trackHeight = drawScope.O(r3_2.f)
                S8.a_2.k(drawScope, ((arg1 as E0.Z_2).value as W0.s_2).a, trackStart, trackEnd, trackHeight, null, 480)
                val startX = V0.b.d(trackStart)
                val trackWidth = V0.b.d(trackEnd) - V0.b.d(trackStart)
                val sliderState = arg5 as s3
                // Width is trackEnd minus trackStart, so it is negative in right-to-left layout.
                // For example, with a 200-wide track and a range of 0.25 to 0.75, left-to-right
                // gives an active segment from 50 to 150. Right-to-left gives activeEnd 0.75 *
                // -200 + 200 = 50 and activeStart 150.
                val activeEnd = O7.m0_2.c(sliderState.a().b * trackWidth + startX, V0.b.e(drawScope.V()))
                val activeStartX = V0.b.d(trackStart)
                val activeWidth = V0.b.d(trackEnd) - V0.b.d(trackStart)
                val activeStart = O7.m0_2.c(sliderState.a().a * activeWidth + activeStartX, V0.b.e(drawScope.V()))
                S8.a_2.k(drawScope, ((arg2 as E0.Z_2).value as W0.s_2).a, activeStart, activeEnd, trackHeight, null, 480)
                val tickFractions = sliderState.b.value as FloatArray
                // Ticks are grouped by whether they lie outside the active range.
                val tickGroups = LinkedHashMap<Boolean, MutableList<Float>>()
                for (fraction in tickFractions) {
                    val isInactive = fraction > sliderState.a().b || fraction < sliderState.a().a
                    var group = tickGroups[isInactive]
                    if (group == null) {
                        val list = ArrayList<Float>()
                        tickGroups[isInactive] = list
                        group = list
                    }
                    group.add(fraction)
                }
                // With tick fractions [0, 0.5, 1] and a range of 0.25 to 0.75, the groups are
                // true: [0, 1] and false: [0.5]. Each group is drawn in one call, in the order its
                // first tick appeared.
                for (entry in tickGroups.entries) {
                    val isInactive = entry.key
                    val fractions: Iterable<Float> = entry.value
                    val points = ArrayList<V0.b>(Va.o_2.L(fractions))
                    for (fraction in fractions) {
                        // The x coordinate interpolates between the track's start and end at the
                        // tick's fraction. The y coordinate is the same expression both track ends
                        // use, so ticks sit on the track's line.
                        val point = O7.m0_2.c(
                            V0.b.d(
                                O7.m0_2.c(
                                    x5.n.C(V0.b.d(trackStart), V0.b.d(trackEnd), fraction),
                                    x5.n.C(V0.b.e(trackStart), V0.b.e(trackEnd), fraction)
                                )
                            ),
                            V0.b.e(drawScope.V())
                        )
                        points.add(V0.b(point))
                    }
                    drawScope.T(points, ((if (isInactive) arg3 as E0.Z_2 else arg4 as E0.Z_2).value as W0.s_2).a, tickSize)
                }
                Ua.o_2.a
            }
            1 -> {
                val popupLayout = arg1 as J1.u_2
                val layoutParams: WindowManager.LayoutParams = popupLayout.n0
                // addView receives the layout params stored on the same object before j is given
                // the remaining captured arguments.
                popupLayout.m0.addView(popupLayout, layoutParams)
                val testTag = arg4 as String
                val layoutDirection = arg5 as F1.l_2
                popupLayout.j(arg2 as hb.a_2, arg3 as J1.y_2, testTag, layoutDirection)
                a2_2(popupLayout, 2)
            }
            3 -> {
                val entry = o1 as V3.l_2
                (arg1 as Ref.BooleanRef).element = true
                val entries = arg2 as ArrayList<Any?>
                val index = entries.indexOf(entry)
                val pendingEntries: List<*>
                if (index != -1) {
                    val lastIndex = arg3 as Ref.IntRef
                    val fromIndex = lastIndex.element
                    val toIndex = index + 1
                    // subList is a view over entries, not a copy. With entries [A, B, C, D], a
                    // stored index of 1 and the entry C at index 2, the pending list is [B, C] and
                    // the stored index becomes 3; a later call for D then yields [D].
                    pendingEntries = entries.subList(fromIndex, toIndex)
                    lastIndex.element = toIndex
                } else {
                    // An entry that is not in the list leaves the stored index unchanged and
                    // passes Va.u_2.w in place of the pending sublist.
                    pendingEntries = Va.u_2.w
                }
                val destination = entry.x
                (arg4 as V3.B_2).a(destination, arg5 as Bundle?, entry, pendingEntries)
                Ua.o_2.a
            }
            4 -> {
                val scope = o1 as e0.j_2
                var zIndex = 0.0f
                val transform: e0.s_2
                // Only a scope whose a() is in arg5's list gets stored z-indices and the
                // transitions built by arg3 and arg4. Any other scope gets both .b transitions at
                // z 0.
                if (((arg5 as E0.Z0_2).value as List<*>).contains(scope.a())) {
                    val initialRoute = (scope.a() as V3.l_2).Y
                    val zIndices = arg1 as MutableMap<Any?, Any?>
                    val storedZIndex = zIndices[initialRoute] as Float?
                    if (storedZIndex != null) {
                        zIndex = storedZIndex
                    } else {
                        zIndices[(scope.a() as V3.l_2).Y] = 0.0f
                    }
                    // With a stored value of 2 for a()'s Y and a different Y on c(), c()'s Y is
                    // stored as 1 when arg2's flag is true and as 3 otherwise. An unseen a()
                    // starts at 0 and is recorded as 0.
                    if ((scope.c() as V3.l_2).Y != (scope.a() as V3.l_2).Y) {
                        if ((arg2 as W3.i_2).c_2.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(scope.c() as V3.l_2).Y] = zIndex
                    val enter = (arg3 as hb.c).invoke(scope) as app.ui.callbacks2.C_2
                    val exit = (arg4 as hb.c).invoke(scope) as app.ui.callbacks2.D_2
                    transform = e0.s_2(enter, exit, zIndex, 8)
                } else {
                    val noEnter = app.ui.callbacks2.C_2.b
                    val noExit = app.ui.callbacks2.D_2.b
                    transform = e0.s_2(noEnter, noExit, 0.0f, 12)
                }
                transform
            }
            5 -> {
                val launcherState = arg1 as E0.Z_2
                val callback = W5.r_2(launcherState, 2)
                val contract = arg5 as L.e_2
                // The launcher comes from arg3's c, called with the key string in arg4, the
                // contract and a callback built around arg1. It is kept in the holder's field a
                // before the holder is wrapped and returned.
                val launcher = (arg3 as g.j_2).c(arg4 as String, contract, callback)
                val holder = arg2 as h.a_2
                holder.a = launcher
                a2_2(holder, 3)
            }
            else -> {
                val drawScope = o1 as app.ui.actions.E_2
                // drawScope.a() runs first on every call, even when the alpha below makes the
                // branch draw nothing.
                drawScope.a()
                val cursorAlpha = com.bumptech.glide.d_2.q(((arg1 as f0.b).d() as Number).toFloat(), 0.0f, 1.0f)
                if (cursorAlpha != 0.0f) {
                    val selection = (arg3 as z1.v_2).b
                    // The upper 32 bits of the packed selection value are taken as the offset
                    // index handed to Z.
                    val offset = (arg2 as z1.o_2).Z((selection shr 32).toInt())
                    val layoutResult = (arg4 as v0.q0_2).d()
                    val cursorRect: V0.c
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(offset)
                    } else {
                        // Without a layout result the rectangle is all zeros, so the cursor is
                        // placed from the origin.
                        cursorRect = V0.c(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = drawScope.O(v0.b0_2.b)
                    val halfWidth = cursorWidth / 2
                    // Keeps the cursor fully inside the drawing bounds.
                    val cursorX = com.bumptech.glide.d_2.l(
                        com.bumptech.glide.d_2.n(cursorRect.a + halfWidth, V0.e_2.d(drawScope.w.x.y()) - halfWidth),
                        halfWidth
                    )
                    // top and bottom share cursorX, so the line drawn is vertical, running from
                    // the rectangle's b_2 edge to its d edge.
                    val top = O7.m0_2.c(cursorX, cursorRect.b_2)
                    val bottom = O7.m0_2.c(cursorX, cursorRect.d)
                    S8.a_2.j(drawScope, arg5 as W0.N_2, top, bottom, cursorWidth, cursorAlpha, 432)
                }
                Ua.o_2.a
            }
        }
    }
}
