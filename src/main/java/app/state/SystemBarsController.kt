package app.state

import android.os.Build
import android.view.View
import android.view.Window
import compat.WindowApi29
import graphics.Color
import graphics.toArgb
import insets.InsetsController

class SystemBarsController(
    val view: View,
    val window: Window?
) {
    /**
     * Without a window there is no controller, and every setter then changes nothing.
     */
    val controller: InsetsController? = window?.let {
        InsetsController(view, it)
    }

    fun setStatusBarColor(color: Color, isDarkContent: Boolean, transformColorForLightContent: (Color) -> Color) {
        controller?.apply {
            isAppearanceLightStatusBars = isDarkContent
        }
        window?.statusBarColor = color
            .let {
                // The transform runs only when dark icons were requested but the light-appearance
                // flag did not take, or there is no controller; the color is then darkened so the
                // light icons stay readable.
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
        if (Build.VERSION.SDK_INT >= 29)
            window?.let { WindowApi29.configure(it) }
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
}
