package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/* Maps the compiled build's made-up holder of Compose's animation functions onto them. */
object AnimationUtils {
    /**
     * animate(initialValue, targetValue, animationSpec, block) in its compiled form: a null spec is
     * the default spring, the caller's continuation is passed in, and [mask] marks the defaults.
     */
    fun animate(
        initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>?,
        block: (Any?, Any?) -> Any?, continuation: Continuation<Any?>, mask: Int,
    ): Any? = suspend {
        androidx.compose.animation.core.animate(initialValue, targetValue, 0f, animationSpec ?: spring()) { value, velocity -> block(value, velocity) }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
