package Ja

import app.theme.AppTheme
import app.theme.ColorScheme
import app.theme.Typography

/* Maps the compiled build's shrunk names of the app's theme (package Ja): its colours and text styles. */
object d_2 {
    val c: ColorScheme get() = AppTheme.current
}

/** The dimming overlay over a photo. */
val ColorScheme.q get() = overlay

/** Text over a dimmed photo. */
val ColorScheme.t get() = alwaysLight

object g_2 {
    val g = Typography.BUTTON
}
