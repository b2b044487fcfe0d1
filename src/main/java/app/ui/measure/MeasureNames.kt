package app.ui.measure

import androidx.compose.ui.Modifier

// Maps the compiled build's made-up names of a hand-built node's measure policy and modifier
// materializer (package app.ui.measure) onto ui's.

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy

object LayoutMaterializer {
    internal fun materializerOf(modifier: Modifier) = app.compose.materializerOf(modifier)
}
