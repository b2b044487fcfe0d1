package app.state

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import colorspace.ColorSpaces
import dialog.DialogHostLayout
import dialog.WindowProvider
import graphics.Color
import platform.ComposeLocals

val DEFAULT_COLOR_TRANSFORM = ContrastColorTransform
val SCRIM_COLOR = Color(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb)

@Composable
fun rememberSystemBarController(): SystemBarsController {
    val view = ComposeLocals.LocalView.current

    // A dialog brings its own window; otherwise use the hosting activity's window
    val window = view.parent.let {
        // A null dialog window falls through to the activity search below.
        if (it is WindowProvider) (it as DialogHostLayout).window
        else null
    } ?: run {
        var ctx = view.context
        // Unwraps nested wrappers until an Activity is found; if none is found, the window is
        // null.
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

    // Keyed on view and window, so a new window gets a new controller.
    return remember(view, window) {
        SystemBarsController(
            view,
            window
        )
    }
}
