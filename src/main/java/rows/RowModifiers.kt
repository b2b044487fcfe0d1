package rows

import androidx.compose.ui.Modifier
import app.compose.HandBuiltRowScope

/* The compiled build's made-up name of a row child's modifiers (rows.RowModifiers), for hand-built rows. */
object RowModifiers {
    fun weight(modifier: Modifier, weight: Float) = with(HandBuiltRowScope) { modifier.weight(weight, true) }
}
