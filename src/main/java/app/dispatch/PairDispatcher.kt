@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.dispatch

import androidx.compose.material.pullrefresh.PullRefreshState
import app.location3.DebugFlags
import cz.ixderen.argame.data.model.DeveloperConfig
import kotlin.jvm.internal.AdaptedFunctionReference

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
            // Refresh fires only when the pull is released past the threshold, and the indicator
            // animates back to 0 either way. With nothing pulled, or on an upward fling, no
            // velocity is consumed, so the content can still fling.
            outerState.onRelease(velocity)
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
