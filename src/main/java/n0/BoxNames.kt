package n0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

/* Maps the compiled build's shrunk names of foundation-layout's Box, Column and Row helpers (package n0) onto their measure policies and arrangements. */
object n {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) = InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}

object h_2 {
    val a: b = object : b, Arrangement.Horizontal by Arrangement.Start {}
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

/** A Box's content scope. */
typealias q_2 = androidx.compose.foundation.layout.BoxScope

// ---- app.resultutil.AppScreens' hand-built layouts.

/**
 * A horizontal arrangement (a Row's; h_2.a is one), a type into which the shrinker also merged
 * foundation-layout's WindowInsetsHolder.current() (f).
 */
interface b : Arrangement.Horizontal {
    companion object {
        /** The current window's insets (WindowInsetsHolder.current(), internal to foundation-layout, through its public WindowInsets). */
        fun f(composer: Composer): i0_2 = app.compose.valueOf(composer) {
            i0_2(a_2(androidx.compose.foundation.layout.WindowInsets.navigationBars, androidx.compose.ui.platform.LocalDensity.current))
        }
    }
}

/** The window's insets (foundation-layout's WindowInsetsHolder): e, the navigation bars'. */
class i0_2(val e: a_2)

/** One kind of window insets (foundation-layout's AndroidWindowInsets): e(), their sizes in pixels. */
class a_2(private val insets: androidx.compose.foundation.layout.WindowInsets, private val density: androidx.compose.ui.unit.Density) {
    fun e(): androidx.core.graphics.Insets = androidx.core.graphics.Insets.of(
        insets.getLeft(density, androidx.compose.ui.unit.LayoutDirection.Ltr), insets.getTop(density),
        insets.getRight(density, androidx.compose.ui.unit.LayoutDirection.Ltr), insets.getBottom(density),
    )
}

/** An Insets' bottom. */
val androidx.core.graphics.Insets.d get() = bottom

// ---- app.search.ScreenLambda2's kind 3.
/** PaddingValues.calculateBottomPadding, in dp as a float. */
fun S_2.b(): Float = calculateBottomPadding().value

/* ScreenLambda2's kind 6: BoxScope's align in its compiled form (the scope, then the modifier and the alignment). */
fun androidx.compose.foundation.layout.BoxScope.b(modifier: androidx.compose.ui.Modifier, alignment: Alignment) = with(this) { modifier.align(alignment) }
