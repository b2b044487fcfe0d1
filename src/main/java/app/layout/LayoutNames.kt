package app.layout

import androidx.compose.ui.Modifier

/* Maps the compiled build's made-up holder of package app.layout onto the hand-built node's modifier materializer. */
object LayoutNodes {
    internal fun materializerOf(modifier: Modifier) = app.compose.materializerOf(modifier)
}
