// Maps the compiled build's made-up name of package corners onto foundation's RoundedCornerShape:
// corners in percent of the shorter side, or in dp.
package corners

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    fun roundedPercent(percent: Int) = RoundedCornerShape(percent)

    fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
}
