package V0

import androidx.compose.ui.geometry.Offset

/* Maps the compiled build's shrunk name of ui's Offset companion (V0.b) onto it. */
object b {
    /** Offset.Zero: a crop corner that was never dragged. */
    val b = Offset.Zero
}
