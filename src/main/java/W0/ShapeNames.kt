package W0

import androidx.compose.ui.graphics.RectangleShape

/* Maps the compiled build's shrunk name of ui's graphics shapes (W0.G_2) onto them. */
object G_2 {
    val a = RectangleShape
}
