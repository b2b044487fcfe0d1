package styledtext

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import cz.ixderen.arthur.data.model.local.Settings

/**
 * The effect of facade c's styled title (com.bumptech.glide.a): once the settings, colours or
 * theme change, it merges the title's foreground again (com.bumptech.glide.z) into [state].
 * At run time a suspend lambda of the effect's scope, which finishes at once.
 * The styled title runs the first commit's class of this effect, app.map.MapSetupCoroutine.
 */
class StyleUpdateEffect(
    private val style: TextStyle,
    private val settings: Settings,
    private val colors: ColorScheme,
    private val darkTheme: Boolean,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        state.value = com.bumptech.glide.z(style, settings, colors, darkTheme)
        return Unit
    }
}
