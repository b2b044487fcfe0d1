/*
 * Serves as a DisposableEffect body that attaches a PlayerLifecycleObserver for the player to the
 * current lifecycle owner and detaches it when the effect is disposed. A kind of 0 or 1 is
 * forwarded as the observer's mode unchanged, and any other kind becomes mode 2. Apart from that
 * mode value, the three branches are the same.
 */
package app.support

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class LifecycleEffectLambda(
    val lifecycleOwner: androidx.compose.runtime.MutableState<LifecycleOwner>,
    val player: ExoPlayer,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Returning the onDispose result ties removal to the effect leaving composition; without it,
     * the observer would stay registered on the lifecycle and keep its reference to the player.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                // The lifecycle is read once and captured, so onDispose removes the observer from
                // the same lifecycle it was added to, even if lifecycleOwner.value changes later.
                val lifecycle = lifecycleOwner.value.lifecycle
                val observer = PlayerLifecycleObserver(player, 0)
                lifecycle.addObserver(observer)
                return scope.onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
            1 -> {
                val lifecycle = lifecycleOwner.value.lifecycle
                val observer = PlayerLifecycleObserver(player, 1)
                lifecycle.addObserver(observer)
                return scope.onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
            else -> {
                val lifecycle = lifecycleOwner.value.lifecycle
                val observer = PlayerLifecycleObserver(player, 2)
                lifecycle.addObserver(observer)
                return scope.onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
