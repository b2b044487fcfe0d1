// Maps the compiled build's made-up names of package layouts onto foundation-layout's public API:
// an arrangement and a row's measure policy.
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.common.util.InlineLayoutParts

object Arrangements {
    val start = Arrangement.Start
}

object RowLayouts {
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        InlineLayoutParts.rowMeasurePolicy(arrangement, alignment, composer)
}
