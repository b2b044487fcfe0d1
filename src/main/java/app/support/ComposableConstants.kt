package app.support

import androidx.compose.runtime.Composer

/**
 * The composable lambda that Defaults.defaultSpring wraps. Nothing reads defaultSpring, and no
 * caller or comment tells what it draws, so it draws nothing.
 */
object ComposableConstants : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
