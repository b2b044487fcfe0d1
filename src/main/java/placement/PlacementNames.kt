// Maps the compiled build's made-up name of ui's modifier materializer (placement.LayoutMaterializer),
// which a hand-built layout node calls as Layout's inlined body does, onto app.compose's.
package placement

import androidx.compose.ui.Modifier

object LayoutMaterializer {
    internal fun materialize(modifier: Modifier) = app.compose.materializerOf(modifier)
}
