// Maps the compiled build's made-up names of package layouts onto foundation-layout's public API:
// an arrangement and a row's measure policy.
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

object Arrangements {
    val start = Arrangement.Start
    val START = Arrangement.Start

    /** Arrangement.spacedBy of a gap in dp, on either axis. */
    fun spacedBy(gap: Float) = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(gap))
}

object RowLayouts {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        InlineLayoutParts.rowMeasurePolicy(arrangement, alignment, composer)
}

/** A hand-built node's modifier materializer. */
object LayoutMaterializer {
    internal fun materialize(modifier: androidx.compose.ui.Modifier) = app.compose.materializerOf(modifier)
}

/** ui's ContentScale, and an image's default one (Fit). */
typealias ImageScale = androidx.compose.ui.layout.ContentScale

object ImageScales {
    val defaultScale = androidx.compose.ui.layout.ContentScale.Fit
}

/** A row's measure policy. */
object RowPolicies {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        InlineLayoutParts.rowMeasurePolicy(arrangement, alignment, composer)
}

/** A layout's content padding (foundation-layout's PaddingValues), its top and bottom. */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues

fun ContentPadding.top() = calculateTopPadding()

fun ContentPadding.bottom() = calculateBottomPadding()

/** PaddingValues of fixed start, top, end and bottom. */
fun FixedPadding(start: androidx.compose.ui.unit.Dp, top: androidx.compose.ui.unit.Dp, end: androidx.compose.ui.unit.Dp, bottom: androidx.compose.ui.unit.Dp) =
    androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)

/** The window insets in force, under the photo picker's made-up name (safeArea: safeDrawing). */
object Insets {
    fun current(composer: Composer) = app.compose.valueOf(composer) { InsetsValues(androidx.compose.foundation.layout.WindowInsets.safeDrawing) }
}

class InsetsValues(val safeArea: androidx.compose.foundation.layout.WindowInsets)

// ---- helpers.ComposeHelpers.titledDialog: its content's padding (start, top, end, bottom, in dp).
fun Insets(start: Float, top: Float, end: Float, bottom: Float) =
    androidx.compose.foundation.layout.PaddingValues(start = androidx.compose.ui.unit.Dp(start), top = androidx.compose.ui.unit.Dp(top), end = androidx.compose.ui.unit.Dp(end), bottom = androidx.compose.ui.unit.Dp(bottom))

// ---- com.bumptech.glide.c.f (the home map page): the box's measure policy and the content padding's bottom.
typealias BoxPolicies = boxes.BoxPolicies

fun boxes.BoxPolicies.measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) = rememberPolicy(alignment, propagateMinConstraints, composer)

typealias PaddingSpec = ContentPadding

fun PaddingSpec.bottomPadding() = calculateBottomPadding()
