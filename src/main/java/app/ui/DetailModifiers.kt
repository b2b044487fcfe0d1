/*
 * Holds two toolbar and playback helpers: a modifier that clips to a circle before adding the
 * click, so the tap ripple stays round, and a progress bar that animates toward each new progress
 * value.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.appColors

/** A round tap target for a toolbar icon. */
fun Modifier.iconClickable(onClick: () -> Unit): Modifier = clip(CircleShape).clickable(onClick = onClick)

/** A full-width bar of playback [progress] (0 to 1), moving over [durationMillis] with [easing]; shown while [visible]. */
@Composable
fun VideoProgressBar(progress: Float, easing: Easing, visible: Boolean, durationMillis: Int) {
    // Each new progress starts a tween from the value shown now; for example, going from 0.2 to
    // 0.6 with durationMillis 300 moves the bar over 300 ms.
    val animated = animateFloatAsState(progress, tween(durationMillis, easing = easing), label = "progress")
    // The animation sits outside AnimatedVisibility, so it keeps following progress while the bar
    // is hidden, and the bar reappears at the current value.
    AnimatedVisibility(visible) {
        LinearProgressIndicator(
            progress = { animated.value },
            modifier = Modifier.fillMaxWidth(),
            color = appColors.primary,
            trackColor = appColors.backgroundGray
        )
    }
}
