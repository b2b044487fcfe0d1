package display

import androidx.compose.runtime.Composer
import app.compose.valueOf
import app.ui.isDarkTheme

/* The compiled build's made-up name of the dark-theme check (display.DisplayChecks). */
object DisplayChecks {
    fun isDarkTheme(composer: Composer): Boolean = valueOf(composer) { isDarkTheme() }
}
