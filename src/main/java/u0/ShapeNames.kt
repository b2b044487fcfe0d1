package u0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/* Maps the compiled build's shrunk name of foundation's shapes (u0.e_2) onto them. */
object e_2 {
    fun a(percent: Int) = RoundedCornerShape(percent)

    fun a(radius: Float) = RoundedCornerShape(Dp(radius))

    val a = CircleShape
}
