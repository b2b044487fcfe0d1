package n0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

/* Maps the compiled build's shrunk name of foundation's Box helpers (n0.n) onto the box measure policy. */
object n {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) = InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}
