package app.layout

import androidx.compose.ui.Modifier

/* Maps the compiled build's made-up holder of package app.layout onto the hand-built node's modifier materializer. */
object LayoutNodes {
    internal fun materializerOf(modifier: Modifier) = app.compose.materializerOf(modifier)
}

/** foundation-layout's Spacer in its compiled form (composer first, then the modifier). */
object Spacers {
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        app.compose.runComposable(composer, 0) { androidx.compose.foundation.layout.Spacer(modifier) }
}

/** foundation-layout's PaddingValues, under the made-up name that MultiCaseLambda's case 20 casts to. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
