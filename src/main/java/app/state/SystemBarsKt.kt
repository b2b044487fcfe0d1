/*
 * Holds the default scrim and transform, and a composable that finds the window behind the current
 * view and remembers a SystemBarsController for it.
 */
package app.state

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

val DEFAULT_COLOR_TRANSFORM = ContrastColorTransform
/**
 * Black at 0.3 alpha in sRGB, which ContrastColorTransform composites over a colour.
 */
val SCRIM_COLOR = Color(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb)

@Composable
fun rememberSystemBarController(): SystemBarsController {
    val view = LocalView.current

    // A dialog brings its own window; otherwise use the hosting activity's window
    val window = view.parent.let {
        if (it is DialogWindowProvider) it.window
        else null
    } ?: run {
        var ctx = view.context
        // Unwraps ContextWrapper layers until an Activity turns up; if the chain ends at a plain
        // context, the window is null.
        while (ctx is ContextWrapper) {
            when (ctx) {
                is Activity -> {
                    break
                }

                else -> {
                    ctx = ctx.baseContext
                }
            }
        }
        (ctx as? Activity)?.window
    }

    // Keyed on view and window, so a new controller is made only when either changes.
    return remember(view, window) {
        SystemBarsController(
            view,
            window
        )
    }
}
