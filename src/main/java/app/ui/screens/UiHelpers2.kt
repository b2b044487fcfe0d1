/*
 * Composable helpers and span searches. renderScrollingPage and renderHorizontalPage keep each
 * derived object (item provider, semantic state, measure policy, scroll helpers) in a composer
 * slot that is rebuilt only when one of its keys reports a change. They then chain the modifier
 * layer by layer and hand the item provider, modifier and measure policy to x5.j_2.c. The three
 * index searches are binary searches over sorted span lists; on a miss they return -(insertion
 * point + 1). forEachSpanInRange uses the first search to find where its walk starts.
 */
package app.ui.screens

import E0.p_2
import Q0.j_2
import Q0.m_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Settings
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
/**
 * The members of [UiHelpers] that are not built: merged library internals (foundation's lazy list
 * and pager, ui-text's paragraph search, ui's shadow layer, an internal pointer wait).
 */
object UiHelpers2 {

    /**
     * Returns [modifier] itself when width is not above zero and clip is off; otherwise it chains
     * one element built from width, shape, clip and both colours. With the defaults, width 0f
     * makes clip false, so the modifier comes back unchanged. Width 0f with clip = true still adds
     * the element. Width 4f turns clip on by default.
     */
    @JvmStatic
    fun withBorder(
        modifier: m_2,
        width: Float,
        shape: W0.L_2 = W0.G_2.a,
        clip: Boolean = width.compareTo(0f) > 0,
        ambientColor: Long = W0.z_2.a,
        spotColor: Long = W0.z_2.a
    ): m_2 {

        return if (width.compareTo(0f) <= 0 && !clip) modifier
        else m1.H_2.t(
            modifier,
            androidx.compose.ui.graphics.a_2.a(j_2.a, T0.j_2(width, shape, clip, ambientColor, spotColor))
        )

    }

    @JvmStatic
    fun renderScrollingPage(
        modifier: m_2,
        state: p0.z_2,
        beyondBoundsInfo: p0.c,
        contentPadding: n0.T_2,
        flingBehavior: k0.r_2,
        userScrollEnabled: Boolean,
        verticalArrangement: n0.f_2,
        horizontalAlignment: n0.d_2,
        content: hb.c,
        composer: p_2,
        changed: Int,
        changed1: Int
    ) {
        composer.X(-649686062)
        // Each argument owns a three-bit slot of dirty (modifier 0xe, state 0x70, and so on up to
        // horizontalAlignment's 0x70000000). Where the caller left a slot at 0, it gets that
        // slot's 4 or 2 by what composer.g returns for the argument. For example, modifier's slot
        // becomes 4 when composer.g(modifier) is true.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(state)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.g(beyondBoundsInfo)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(contentPadding)) 2048 else 1024)
        }
        // These two slots test the fixed false and true rather than an argument; the same two
        // constants sit among the measure policy's keys below.
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.h(false)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.h(true)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composer.g(flingBehavior)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composer.h(userScrollEnabled)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.g(verticalArrangement)) 67108864 else 33554432)
        }
        val dirtyAll = if ((changed and 0x70000000) == 0) {
            dirty or (if (composer.g(horizontalAlignment)) 536870912 else 268435456)
        } else {
            dirty
        }
        // The first word's ten slots fill it up to bit 30, so content's flags go in the second
        // word, changed1, in its low slot 0xe.
        val dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composer.i(content)) 4 else 2) else changed1
        // This branch runs only composer.Q(). The list is built in the else branch when the masked
        // flags differ from the fixed pattern, content's bits are not 2, or composer.E() is false.
        if ((dirtyAll and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composer.E()) {
            composer.Q()
        } else {
            composer.S()
            val empty = E0.l_2.a
            // When bit 0 of changed is set and composer.C() is false, one more composer.Q() runs
            // before the build goes on.
            if ((changed and 1) != 0 && !composer.C()) {
                composer.Q()
            }
            composer.t()
            val overscrollEffect = app.swipe.P_2.i(composer)
            composer.W(-1898306282)
            val latestContent = E0.q_2.Q(content, composer)
            composer.W(1157296644)
            val stateChanged = composer.g(state)
            var itemProvider = composer.M()
            // Slot pattern used throughout: the value read by composer.M() is kept unless a key
            // check reported true or it is the empty marker read on the first pass. In either case
            // a new value is built and passed to composer.h0.
            if (stateChanged || itemProvider === empty) {
                val stateClass = E0.Z0_2::class.java
                val policy = E0.U_2.z
                val intervalContent = E0.q_2.B(policy, la.b(latestContent, 12))
                val itemProviderState = E0.q_2.B(policy, k9.f_2(intervalContent, 6, state))
                itemProvider = o0.j_2(0, 1, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                composer.h0(itemProvider)
            }
            composer.s(false)
            val itemProviderLambda = itemProvider as ob.g_2
            composer.s(false)
            composer.W(-1247008005)
            val reverseLayout: Boolean = false
            composer.W(511388516)
            // The non-short-circuit or makes both checks run on every pass, whatever the first
            // returned; the later key checks rely on this too.
            val semanticsChanged = composer.g(state) or composer.g(reverseLayout)
            var semanticState = composer.M()
            if (semanticsChanged || semanticState === empty) {
                semanticState = p0.B_2(state)
                composer.h0(semanticState)
            }
            composer.s(false)
            val semanticStateTyped = semanticState as p0.B_2
            composer.s(false)
            composer.W(773894976)
            composer.W(-492369756)
            val cachedScope = composer.M()
            // Only the empty marker leads to building this holder; no key check takes part. Its w
            // field is the coroutine scope handed to the measure policy.
            val scopeHolder = if (cachedScope === empty) j0.r_2.u(E0.q_2.y(composer), composer) else cachedScope
            composer.s(false)
            val coroutineScope = (scopeHolder as E0.x_2).w
            composer.s(false)
            composer.W(-2068958445)
            val keys = arrayOf<Any?>(
                state, beyondBoundsInfo, contentPadding, false, true, horizontalAlignment, verticalArrangement
            )
            composer.W(-568225417)
            var invalid = false
            // Every one of the seven keys is checked each pass, so a change in any of them,
            // including contentPadding or either alignment, rebuilds the measure policy.
            for (i in 0 until 7) {
                invalid = invalid or composer.g(keys[i])
            }
            var measurePolicy = composer.M()
            if (invalid || measurePolicy === empty) {
                val policyValue = H9.b(
                    contentPadding, itemProviderLambda, beyondBoundsInfo, state,
                    verticalArrangement, horizontalAlignment, coroutineScope
                )
                composer.h0(policyValue)
                measurePolicy = policyValue
            }
            composer.s(false)
            val measurePolicyTyped = measurePolicy as hb.e_2
            composer.s(false)
            state.f = true
            val orientation = k0.f0_2.Vertical
            // The chain is built inside out: state.m and state.n_2 are appended to modifier,
            // A5.m_2.q adds the item provider, semantic state, vertical orientation and
            // userScrollEnabled, and j0.A_2.a wraps it all with the orientation.
            val scrollModifier = j0.A_2.a(
                A5.m_2.q(
                    modifier.b(state.m).b(state.n_2),
                    itemProviderLambda,
                    semanticStateTyped,
                    orientation,
                    userScrollEnabled,
                    composer
                ),
                orientation
            )
            composer.W(2004349821)
            composer.W(1157296644)
            val stateChanged2 = composer.g(state)
            var beyondBoundsState = composer.M()
            if (stateChanged2 || beyondBoundsState === empty) {
                beyondBoundsState = p0.e_2(state)
                composer.h0(beyondBoundsState)
            }
            composer.s(false)
            val beyondBoundsStateTyped = beyondBoundsState as p0.e_2
            composer.s(false)
            val layoutDirectionLocal = m1.e0_2.k
            val layoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
            // The beyond-bounds state, state.q and the layout direction are added, then the
            // overscroll effect's modifier is appended last.
            val combined = jb.b.u(
                scrollModifier,
                beyondBoundsStateTyped,
                state.q,
                layoutDirection,
                orientation,
                userScrollEnabled,
                composer
            ).b(overscrollEffect.b())
            composer.l(layoutDirectionLocal)
            // Everything meets here: the item provider, the modifier with the gesture wrapper
            // (flingBehavior and state.c_2 among its inputs), state.v and the measure policy go to
            // x5.j_2.c with 0 as its flags.
            x5.j_2.c(
                itemProviderLambda,
                androidx.compose.foundation.gestures.a_2.c(
                    combined, state, orientation, overscrollEffect, userScrollEnabled, true, flingBehavior, state.c_2
                ),
                state.v,
                measurePolicyTyped,
                composer,
                0
            )
        }
        // When composer.w() returns a scope, its d is set to an object built from every argument
        // and both flag words; with no scope, nothing is stored.
        val scope = composer.w()
        if (scope != null) {
            scope.d = p0.f_2(
                modifier, state, beyondBoundsInfo, contentPadding, flingBehavior, userScrollEnabled,
                verticalArrangement, horizontalAlignment, content, changed, changed1
            )
        }
    }

    /**
     * Unlike renderScrollingPage, this builds no dirty bits and has no skip branch, so every call
     * runs the whole body. changed and changed1 only reach the scope object at the end.
     */
    @JvmStatic
    fun renderHorizontalPage(
        spacing: Float,
        changed: Int,
        changed1: Int,
        composer: p_2,
        content: M0.a_2,
        verticalAlignment: Q0.c,
        modifier: m_2,
        nestedScrollConnection: f1.a_2,
        flingBehavior: l0.i_2,
        paddingValues: n0.T_2,
        pageSize: r0.g_2,
        state: r0.A_2,
        userScrollEnabled: Boolean
    ) {
        val orientation = k0.f0_2.Horizontal
        composer.X(-301644943)
        val overscrollEffect = app.swipe.P_2.i(composer)
        composer.W(-735094232)
        val stateChanged = composer.g(state)
        var pageCountLambda = composer.M()
        val empty = E0.l_2.a
        if (stateChanged || pageCountLambda === empty) {
            // Two lambdas come from S9.b on the same state: the one with 2 feeds the item
            // provider's keys, and the one with 1 feeds the measure policy.
            pageCountLambda = S9.b(state, 2)
            composer.h0(pageCountLambda)
        }
        val pageCount = pageCountLambda as hb.a_2
        composer.s(false)
        composer.W(-1372505274)
        val latestContent = E0.q_2.Q(content, composer)
        // The key lambda is built from null, yet it still joins the four item-provider keys, so
        // each check runs on all four.
        val latestKey = E0.q_2.Q(null, composer)
        val keys = arrayOf<Any?>(state, latestContent, latestKey, pageCount)
        composer.W(-568225417)
        var invalid = false
        for (i in 0 until 4) {
            invalid = invalid or composer.g(keys[i])
        }
        var itemProvider = composer.M()
        if (invalid || itemProvider === empty) {
            val stateClass = E0.Z0_2::class.java
            val policy = E0.U_2.z
            val intervalContent = E0.q_2.B(policy, C0.Z0_2(latestContent, latestKey, pageCount, 19))
            val itemProviderState = E0.q_2.B(policy, k9.f_2(intervalContent, 7, state))
            itemProvider = o0.j_2(0, 2, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
            composer.h0(itemProvider)
        }
        composer.s(false)
        val itemProviderLambda = itemProvider as ob.g_2
        composer.s(false)
        composer.W(-735093678)
        val stateChanged1 = composer.g(state)
        var measurePageCountLambda = composer.M()
        if (stateChanged1 || measurePageCountLambda === empty) {
            measurePageCountLambda = S9.b(state, 1)
            composer.h0(measurePageCountLambda)
        }
        val measurePageCount = measurePageCountLambda as hb.a_2
        composer.s(false)
        composer.W(-1615726010)
        // The converted spacing serves only as a key. The measure policy itself receives the raw
        // spacing float.
        val spacingDp = F1.e_2(spacing)
        val policyKeys = arrayOf<Any?>(
            state, paddingValues, false, orientation, Q0.a_2.j0, verticalAlignment,
            spacingDp, pageSize, r0.D_2.d, measurePageCount
        )
        composer.W(-568225417)
        var policyInvalid = false
        // Ten keys guard the measure policy: state, padding, page size, spacing, vertical
        // alignment, the page-count lambda and four fixed values. Any one reporting a change
        // rebuilds it.
        for (i in 0 until 10) {
            policyInvalid = policyInvalid or composer.g(policyKeys[i])
        }
        var measurePolicy = composer.M()
        if (policyInvalid || measurePolicy === empty) {
            measurePolicy = r0.p_2(
                paddingValues, state, spacing, pageSize, itemProviderLambda, measurePageCount, verticalAlignment
            )
            composer.h0(measurePolicy)
        }
        composer.s(false)
        val measurePolicyTyped = measurePolicy as hb.e_2
        composer.s(false)
        composer.W(511388516)
        // The pager fling is rebuilt when either flingBehavior or state checks as changed; both
        // checks always run.
        val flingChanged = composer.g(flingBehavior) or composer.g(state)
        var pagerFling = composer.M()
        if (flingChanged || pagerFling === empty) {
            pagerFling = r0.F_2(flingBehavior, state)
            composer.h0(pagerFling)
        }
        composer.s(false)
        val pagerFlingTyped = pagerFling as r0.F_2
        composer.W(352210115)
        val reverseLayout: Boolean = false
        val isVertical: Boolean = false
        composer.W(1618982084)
        val stateChanged2 = composer.g(state)
        // reverseLayout and isVertical are fixed false here, so only state can trigger a rebuild
        // of the semantic state, which is built with false and 1.
        val semanticsChanged = composer.g(reverseLayout) or stateChanged2 or composer.g(isVertical)
        var semanticState = composer.M()
        if (semanticsChanged || semanticState === empty) {
            semanticState = o0.b(state, false, 1)
            composer.h0(semanticState)
        }
        composer.s(false)
        val semanticStateTyped = semanticState as q0.H_2
        composer.s(false)
        composer.W(1157296644)
        val stateChanged3 = composer.g(state)
        var pagerNestedScroll = composer.M()
        if (stateChanged3 || pagerNestedScroll === empty) {
            pagerNestedScroll = r0.i_2(state)
            composer.h0(pagerNestedScroll)
        }
        composer.s(false)
        val pagerNestedScrollTyped = pagerNestedScroll as r0.i_2
        val scrollModifier = j0.A_2.a(
            A5.m_2.q(
                modifier.b(state.y).b(state.w),
                itemProviderLambda,
                semanticStateTyped,
                orientation,
                userScrollEnabled,
                composer
            ),
            orientation
        )
        composer.W(373558254)
        val beyondBoundsPageCount: Int = 0
        composer.W(511388516)
        val stateChanged4 = composer.g(state)
        // The beyond-bounds page count is fixed at 0 and still checked as a key beside state.
        val beyondBoundsChanged = composer.g(beyondBoundsPageCount) or stateChanged4
        var beyondBoundsState = composer.M()
        if (beyondBoundsChanged || beyondBoundsState === empty) {
            beyondBoundsState = r0.h_2(state)
            composer.h0(beyondBoundsState)
        }
        composer.s(false)
        val beyondBoundsStateTyped = beyondBoundsState as r0.h_2
        composer.s(false)
        val layoutDirectionLocal = m1.e0_2.k
        val layoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
        // The gesture wrapper receives whether the current layout direction is not Rtl, so in a
        // right-to-left layout that argument is false. It also receives the pager fling, state.r
        // and the pager's nested scroll object.
        val combined = androidx.compose.foundation.gestures.a_2.b(
            jb.b.u(
                scrollModifier,
                beyondBoundsStateTyped,
                state.v,
                layoutDirection,
                orientation,
                userScrollEnabled,
                composer
            ).b(overscrollEffect.b()),
            state,
            orientation,
            overscrollEffect,
            userScrollEnabled,
            (composer.l(layoutDirectionLocal) as F1.l_2) != F1.l_2.Rtl,
            pagerFlingTyped,
            state.r,
            pagerNestedScrollTyped
        )
        val pointerInputBlock = r0.e_2(state, null)
        // The pointer input element built from state is appended before nestedScrollConnection
        // wraps the chain; the result goes to x5.j_2.c with state.u and the measure policy.
        x5.j_2.c(
            itemProviderLambda,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                combined.b(SuspendPointerInputElement(state, null, null, pointerInputBlock, 6)),
                nestedScrollConnection,
                null
            ),
            state.u,
            measurePolicyTyped,
            composer,
            0
        )
        // As in renderScrollingPage, a scope returned by composer.w() gets an object holding all
        // arguments and both flag words.
        val scope = composer.w()
        if (scope != null) {
            scope.d = r0.b(
                modifier, state, paddingValues, flingBehavior, userScrollEnabled, spacing, pageSize,
                nestedScrollConnection, verticalAlignment, content, changed, changed1
            )
        }
    }

    @JvmStatic
    suspend fun awaitWithErrorHandling(
        block: hb.a_2,
        onError: hb.e_2
    ) {
        // Only y0.a_2 is caught here; any other exception thrown by the wait reaches the caller.
        try {
            sb.y_2.e(y0.e_2(block, onError, null))
        } catch (error: y0.a_2) {
            // this exception only ends the wait
        }
    }

    // Binary search for the span whose [b, c) range contains value
    @JvmStatic
    fun indexOfRangeContainingStart(value: Int, ranges: List<t1.k_2>): Int {
        var low = 0
        var high = ranges.size - 1
        while (low <= high) {
            // Shifting the unsigned sum right halves it without the sign turning negative, even if
            // low + high passes Int.MAX_VALUE.
            val mid = (low + high) ushr 1
            val midVal = ranges[mid]
            // A span whose b is above value lies to the right and one whose c is at or below value
            // lies to the left. Otherwise value is in [b, c). Spans must be sorted and not overlap
            // for the halving to hold.
            val cmp = when {
                midVal.b > value -> 1
                midVal.c <= value -> -1
                else -> 0
            }

            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid
            }
        }
        // A miss returns -(insertion point + 1), always negative. With ranges [0,5), [5,9), [9,12)
        // and value 12, low climbs to 3, giving -4. With value 7 the first probe, index 1,
        // matches. An empty list gives -1.
        return -(low + 1)
    }

    // Binary search for the span whose [d, e) range contains value
    @JvmStatic
    fun indexOfRangeContainingEnd(value: Int, ranges: List<t1.k_2>): Int {
        var low = 0
        var high = ranges.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = ranges[mid]
            // Same search as above, on each span's d and e instead of b and c. With spans whose
            // [d, e) are [2,4) and [4,8), value 4 returns 1 and value 1 returns -1.
            val cmp = when {
                midVal.d > value -> 1
                midVal.e <= value -> -1
                else -> 0
            }
            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    /**
     * Finds the span whose [f, g) float range holds position, with the same halving and the same
     * negative encoding of a miss.
     */
    @JvmStatic
    fun indexOfSpanContainingFloat(spans: ArrayList<t1.k_2>, position: Float): Int {
        var low = 0
        var high = spans.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = spans[mid]
            val cmp = when {
                // With spans [0f, 10f) and [10f, 20f), position 10f matches index 1, since the
                // first span's g, 10f, is at or below it. Position 25f ends with low = 2, giving
                // -3.
                midVal.f > position -> 1
                midVal.g <= position -> -1
                else -> 0
            }

            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid   // something found
            }
        }
        return -(low + 1)  // nothing found
    }

    @JvmStatic
    fun forEachSpanInRange(
        iterator: ArrayList<t1.k_2>,
        range: Long,
        action: hb.c
    ) {
        // Two ints are taken out of the packed range: start, where the walk begins, and end, where
        // it stops.
        val start = t1.C_2.e(range)
        val end = t1.C_2.d(range)
        // The walk begins at the span whose [b, c) holds start and goes forward through the list
        // in order.
        var index = indexOfRangeContainingStart(start, iterator)

        while (index < iterator.size) {
            val span = iterator[index]
            // Spans are sorted by b, so the first one whose b reaches end ends the walk. With end
            // 9 and spans starting at 0, 5 and 9, only the first two can be visited.
            if (span.b >= end) break

            // A span with b equal to c covers nothing and is passed over without calling action.
            if (span.b != span.c) {
                action.invoke(span)
            }

            index++
        }
    }
}
