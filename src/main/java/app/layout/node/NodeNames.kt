package app.layout.node

import androidx.compose.ui.Modifier

/* Maps the compiled build's made-up holder of package app.layout.node onto the hand-built node's modifier materializer. */
object LayoutNodeFactory {
    internal fun materializerOf(modifier: Modifier) = app.compose.materializerOf(modifier)
}
