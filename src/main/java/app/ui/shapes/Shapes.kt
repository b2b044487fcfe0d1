// Maps the compiled build's made-up holder of shapes (app.search.ComposableContentLambda's tags 10 and 13) onto foundation's.
package app.ui.shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object Shapes {
    fun rounded(radius: Dp) = RoundedCornerShape(radius)

    /** A rounded shape of [radius] dp. */
    fun rounded(radius: Float) = RoundedCornerShape(Dp(radius))

    val circle = CircleShape
}
