/*
 * Routes vertical nested-scroll and fling deltas to one of two behaviours chosen by kind. Kind 0
 * passes scroll deltas to the ReferenceDispatcher in source and fling velocity to the
 * PairDispatcher in handler. Any other kind feeds scroll deltas into the SheetState's
 * anchoredState and fling velocity into a MultiLambda. Only the y axis is used, and every returned
 * offset has x set to 0.
 */
package app.dispatch

import app.factory.ListFactory
import app.search.MultiLambda
import app.ui.compose.SheetState
import geometry.ColorValue
import mapcontent.MapContentHelper
import nestedscroll.NestedScrollHandler
import velocity.FlingVelocity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Nested scroll handler that forwards vertical scroll and fling deltas to [source] or [handler], depending on [kind]. */
class NestedFlingAdapter(
    val source: Any?,
    val kind: Int,
    val handler: Any?,
) : NestedScrollHandler {
    /**
     * Pre-scroll only acts on a negative y delta, and only when c.t(source, 1) holds; otherwise it
     * returns Zero so the child scrolls first. For example, in kind 0 an available y of -30 goes
     * to the dispatcher, and its numeric result becomes the consumed y.
     */
    override fun onPreScroll(available: Long, source: Int): Long = when (kind) {
        0 -> if (com.bumptech.glide.c.t(source, 1) && ColorValue.y(available) < 0.0f) {
            val dy = ((this.source as ReferenceDispatcher).invoke(ColorValue.y(available)) as Number).toFloat()
            MapContentHelper.offset(0.0f, dy)
        } else {
            ColorValue.Zero
        }
        else -> ColorValue.y(available).let { dy ->
            if (dy < 0.0f && com.bumptech.glide.c.t(source, 1)) {
                // consumeDelta returns how much of dy the anchored state actually took, and that
                // amount, not dy, is reported as consumed.
                MapContentHelper.offset(0.0f, (this.source as SheetState).anchoredState.consumeDelta(dy))
            } else {
                ColorValue.Zero
            }
        }
    }

    /**
     * In kind 0 this handles only positive leftovers. Other kinds pass any leftover y of either
     * sign to the sheet, still gated by c.t(source, 1).
     */
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long = when (kind) {
        0 -> if (com.bumptech.glide.c.t(source, 1) && ColorValue.y(available) > 0.0f) {
            val dy = ((this.source as ReferenceDispatcher).invoke(ColorValue.y(available)) as Number).toFloat()
            MapContentHelper.offset(0.0f, dy)
        } else {
            ColorValue.Zero
        }
        else -> if (com.bumptech.glide.c.t(source, 1)) {
            val dy = (this.source as SheetState).anchoredState.consumeDelta(ColorValue.y(available))
            MapContentHelper.offset(0.0f, dy)
        } else {
            ColorValue.Zero
        }
    }

    override suspend fun onPreFling(available: Long): FlingVelocity = when (kind) {
        0 -> {
            val velocityY = FlingVelocity.y(available)
            // The dispatcher may return a value at once or the suspension marker; in the second
            // case this coroutine resumes with the value later. The value is then read as the
            // consumed y velocity.
            val consumed = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (handler as PairDispatcher).invoke(velocityY, continuation)
            }
            FlingVelocity(ListFactory.velocity(0.0f, (consumed as Number).toFloat()))
        }
        else -> {
            var result = available
            val velocityY = FlingVelocity.y(available)
            val outer = source as SheetState
            val current = outer.anchoredState.offset()
            // Only a negative fling while the offset is still greater than minOffset reaches the
            // handler, and then all of the available velocity is reported as consumed. For
            // example, velocity -800 at offset 300 with min 0 is consumed. Otherwise Zero is
            // returned.
            if (velocityY < 0.0f && current > outer.anchoredState.minOffset.value) {
                (handler as MultiLambda).invoke(velocityY)
            } else {
                result = FlingVelocity.Zero
            }
            FlingVelocity(result)
        }
    }

    override suspend fun onPostFling(consumed: Long, available: Long): FlingVelocity = when (kind) {
        0 -> FlingVelocity(FlingVelocity.Zero)
        else -> {
            // Any leftover velocity goes to the handler and is all reported as consumed.
            val velocityY = FlingVelocity.y(available)
            (handler as MultiLambda).invoke(velocityY)
            FlingVelocity(available)
        }
    }
}
