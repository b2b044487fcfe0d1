package foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

/*
 * The compiled build's made-up names of foundation's layout pieces (package foundation): padding
 * values, arrangements and the measure policies of hand-built boxes, columns and rows.
 */

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

object Arrangements {
    val vertical = Arrangement.Top
    val horizontal = Arrangement.Start
}

object BoxPolicies {
    fun rememberBoxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) = InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) = rememberBoxPolicy(alignment, propagateMinConstraints, composer)
}

object ColumnPolicies {
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) = InlineLayoutParts.columnMeasurePolicy(arrangement, alignment, composer)
}

object RowPolicies {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) = InlineLayoutParts.rowMeasurePolicy(arrangement, alignment, composer)
}

typealias MutatePriority = androidx.compose.foundation.MutatePriority

/** LazyListScope's items and item with compiled composable lambdas as their content. */
object ComposeUtils {
    /** items(count, key, itemContent); [defaults] 6 leaves the key and content type at their defaults. */
    fun items(scope: androidx.compose.foundation.lazy.LazyListScope, count: Int, key: ((Int) -> Any)?, itemContent: androidx.compose.runtime.internal.ComposableLambda, defaults: Int) =
        scope.items(count, key, itemContent = app.common.util.composableLambdaOf(itemContent))

    /** item(content = content). */
    fun item(scope: androidx.compose.foundation.lazy.LazyListScope, content: androidx.compose.runtime.internal.ComposableLambda) =
        scope.item(content = app.common.util.composableLambdaOf(content))
}
