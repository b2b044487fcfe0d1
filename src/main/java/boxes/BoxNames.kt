// Maps the compiled build's made-up name of package boxes onto foundation-layout's Box measure
// policy, as a hand-built box remembers it.
package boxes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

object BoxPolicies {
    fun rememberPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}
