package W0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/* Maps the compiled build's shrunk names of ui's graphics shapes (W0.L_2, W0.G_2) onto them. */
typealias L_2 = Shape

object G_2 {
    val a = RectangleShape
}

/** A shape's outline path (SwitchLambda's border drawing). */
typealias g_2 = androidx.compose.ui.graphics.Path
