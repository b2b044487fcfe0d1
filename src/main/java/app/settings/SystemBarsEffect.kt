package app.settings

import androidx.compose.material3.ColorScheme
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings screen's system bars effect: both bars take the theme's background, with dark icons
 * unless the system is in dark mode. [continuation] is the compiled suspend lambda's, unused.
 */
class SystemBarsEffect(
    private val colors: ColorScheme,
    continuation: Continuation<*>?,
    private val systemUiController: SystemUiController,
    private val isDarkMode: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        systemUiController.setSystemBarsColor(colors.background, !isDarkMode)
    }
}
