/*
 * A composable function object that calls NavigationIconBoxPlaceholder with its modifier, value,
 * easing, enabled flag and duration; changed and defaults are held but not passed on.
 */
package app.map

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * ✅ Lambda třída nahrazující anonymní lambda
 */
class FloatContentLambda(
    private val modifier: Modifier,
    private val value: Float,
    private val easing: Easing,
    private val enabled: Boolean,
    private val duration: Int,
    private val changed: Int,
    private val defaults: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        app.toolbar.TopBarComposables.NavigationIconBoxPlaceholder(modifier, value, easing, enabled, duration)
    }
}
