/*
 * Publishes the player's playback fraction into a float state from a polling loop, which ends only
 * when its coroutine is cancelled at the suspending delay.
 */
package app.support

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressCoroutine(
    private val player: ExoPlayer,
    private val progressState: MutableFloatState,
) {
    // Polls the playback position every 200 ms for as long as the coroutine lives.
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(200L)
            val total = player.duration
            // The ratio is clamped to 0..1, so a position of 30000 ms out of 120000 ms gives 0.25,
            // and a negative duration gives 0.
            val progress =
                (player.currentPosition.toFloat() / total.toFloat())
                    .coerceIn(0f, 1f)
            progressState.floatValue = progress
        }
    }
}
