/*
 * Animates the given Animatable to 1 over 2000 ms at constant speed and suspends until it
 * finishes. Starting from 0, this reveals the whole chart.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class DelayedAnimation(val animatable: Animatable<Float, AnimationVector1D>) {

    suspend fun run() {
        val targetValue = 1.0f
        val animationSpec = tween<Float>(durationMillis = 2000, easing = LinearEasing)
        this.animatable.animateTo(targetValue, animationSpec)
    }
}
