/*
 * Sets the status and navigation bar colours and icon appearance for one window through a
 * WindowInsetsControllerCompat built from the window and view. Each setter applies the requested
 * icon appearance first and then reads it back. If dark icons were asked for but the controller
 * does not report them, the colour passes through the given transform so the light icons stay
 * legible. With a null window the controller is null and every call does nothing.
 */
package app.state

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarsController(
    val view: View,
    val window: Window?
) {
    val controller: WindowInsetsControllerCompat? = window?.let {
        WindowInsetsControllerCompat(it, view)
    }

    fun setStatusBarColor(color: Color, isDarkContent: Boolean, transformColorForLightContent: (Color) -> Color) {
        controller?.apply {
            isAppearanceLightStatusBars = isDarkContent
        }
        window?.statusBarColor = color
            .let {
                // Example with the default transform: white requested with dark icons that did not
                // take effect becomes 30% black over white, about 0.7 grey.
                if (isDarkContent && controller?.isAppearanceLightStatusBars != true) {
                    transformColorForLightContent(it)
                } else {
                    it
                }
            }
            .toArgb()
    }

    fun setNavigationBarColor(color: Color, isDarkContent: Boolean, transformColorForLightContent: (Color) -> Color) {
        controller?.isAppearanceLightNavigationBars = isDarkContent
        // On API 29 and above the system is also asked to enforce contrast for the navigation bar.
        if (Build.VERSION.SDK_INT >= 29)
            window?.let { it.isNavigationBarContrastEnforced = true }
        window?.navigationBarColor = color
            .let {
                if (isDarkContent && controller?.isAppearanceLightNavigationBars != true) {
                    transformColorForLightContent(it)
                } else {
                    it
                }
            }
            .toArgb()
    }

    /** The status bar with accompanist's default: a too-light colour darkened when dark icons can't be set. */
    fun setStatusBarColor(color: Color, darkIcons: Boolean) = setStatusBarColor(color, darkIcons, DEFAULT_COLOR_TRANSFORM)

    /** Both bars in one colour, as accompanist's setSystemBarsColor sets them. */
    fun setSystemBarsColor(color: Color, darkIcons: Boolean) {
        setStatusBarColor(color, darkIcons, DEFAULT_COLOR_TRANSFORM)
        setNavigationBarColor(color, darkIcons, DEFAULT_COLOR_TRANSFORM)
    }
}
