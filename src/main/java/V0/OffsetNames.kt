package V0

import androidx.compose.ui.geometry.Offset

/* Maps the compiled build's shrunk name of ui's Offset companion (V0.b) onto it. */
object b {
    /** Offset.Zero: a crop corner that was never dragged. */
    val b = Offset.Zero
}

// ---- app.ui.follow.FollowContentLambda's kind 9 (a crop frame's drag): Offset.copy with the compiled call's
// defaults mask (1: x left as it is, 2: y left as it is).
fun b.a(offset: Offset, x: Float, y: Float, defaults: Int): Offset =
    offset.copy(if (defaults and 1 != 0) offset.x else x, if (defaults and 2 != 0) offset.y else y)
