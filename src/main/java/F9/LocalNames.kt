package F9

import app.settings.LocalSettings
import app.ui.compose.LocalContentPadding

/* Maps the compiled build's shrunk class F9.v_2 onto the app's composition locals: the settings (b) and the scaffold's content padding (d). */
object v_2 {
    val b = LocalSettings
    val d = LocalContentPadding
}
