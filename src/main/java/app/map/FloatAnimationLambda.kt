/*
 * A suspending function object that tweens a float Animatable to a fixed target with the given
 * easing and duration.
 */
package app.map

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class FloatAnimationLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val enabled: Boolean,
    private val duration: Int,
    private val easing: Easing
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read. animateTo suspends the caller until the target is reached,
     * and it cancels any animation already running on this Animatable.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // A disabled animation jumps to the target immediately
        val animatableSpec = tween<Float>(
            durationMillis = if (enabled) duration else 0,
            easing = easing
        )
        animatable.animateTo(
            targetValue = targetValue,
            animationSpec = animatableSpec
        )
    }
}
