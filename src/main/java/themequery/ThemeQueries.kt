package themequery

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

/**
 * Written from its caller (helpers.ComposeHelpers.titledDialog), because the compiled build's body is
 * not in the tree: the theme holds no animation spec, so animationSpec is the animation library's
 * default spring.
 */
object ThemeQueries {
    @Suppress("UNUSED_PARAMETER")
    fun animationSpec(composer: Composer): AnimationSpec<Float> = spring()

    /** Whether the system is in its dark theme (helpers.ComposeHelpers.systemBarsScreen). */
    fun isDarkTheme(composer: Composer): Boolean = app.compose.valueOf(composer) { androidx.compose.foundation.isSystemInDarkTheme() }
}
