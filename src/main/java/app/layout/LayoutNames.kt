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

/* ComposableContentLambda's hand-driven column and row (tags 10 and 13): their default arrangements and the measure policies that inline Column and Row remember. */
object Arrangements {
    val vertical = androidx.compose.foundation.layout.Arrangement.Top
    val horizontal = androidx.compose.foundation.layout.Arrangement.Start
}

object ColumnLayout {
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: androidx.compose.runtime.Composer) =
        app.common.util.InlineLayoutParts.columnMeasurePolicy(arrangement, alignment, composer)
}

object RowLayout {
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: androidx.compose.runtime.Composer) =
        app.common.util.InlineLayoutParts.rowMeasurePolicy(arrangement, alignment, composer)
}
