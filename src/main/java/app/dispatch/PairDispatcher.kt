package app.dispatch

import app.location3.DebugFlags
import cz.ixderen.argame.data.model.DeveloperConfig
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

/** Bound two-argument function reference that dispatches on [kind] to one of several targets. */
class PairDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 runs when a pull is released. No branch reads p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val velocity = (p1 as Number).toFloat()
            val outerState = receiver as PullRefreshState
            var consumed = 0.0f
            if (!outerState.isRefreshing()) {
                // Refresh fires only when the pull is released past the threshold. The indicator
                // animates back to 0 either way.
                if (outerState.adjustedPull() > outerState.threshold.floatValue) {
                    outerState.onRefresh.value.invoke()
                }
                outerState.animationScope.launch(block = AnimateIndicatorJob(outerState, 0.0f, null))
                val distancePulled = outerState.distancePulled
                // This is read before the reset below. With nothing pulled, or on an upward fling,
                // no velocity is consumed, so the content can still fling.
                consumed = if (distancePulled.floatValue == 0.0f || velocity < 0.0f) 0.0f else velocity
                distancePulled.floatValue = 0.0f
            }
            consumed
        }
        // Kinds 1 and else both store the config globally in DebugFlags.
        1 -> {
            val config = p1 as DeveloperConfig
            DebugFlags.developerConfig = config
            Unit
        }
        else -> {
            val config = p1 as DeveloperConfig
            DebugFlags.developerConfig = config
            Unit
        }
    }
}
