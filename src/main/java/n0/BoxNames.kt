package n0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

/* Maps the compiled build's shrunk names of foundation-layout's Box, Column and Row helpers (package n0) onto their measure policies and arrangements. */
object n {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) = InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}

object h_2 {
    val a = Arrangement.Start
    val c = Arrangement.Top
}

object s_2 {
    /** columnMeasurePolicy(arrangement, alignment). */
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) = InlineLayoutParts.columnMeasurePolicy(arrangement, alignment, composer)
}

object Z_2 {
    /** rowMeasurePolicy(arrangement, alignment). */
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) = InlineLayoutParts.rowMeasurePolicy(arrangement, alignment, composer)
}

/** foundation-layout's PaddingValues. */
typealias S_2 = androidx.compose.foundation.layout.PaddingValues

/** The scope that Column gives its content, and its align (a sheet's column, app.search.ScreenLambda2 kind 1). */
typealias t_2 = androidx.compose.foundation.layout.ColumnScope
fun androidx.compose.foundation.layout.ColumnScope.a(modifier: androidx.compose.ui.Modifier, alignment: Alignment.Horizontal) = with(this) { modifier.align(alignment) }

// p3's block (issue 17).

/** A Box's content scope. */
typealias q_2 = androidx.compose.foundation.layout.BoxScope
