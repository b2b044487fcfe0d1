package rows

import androidx.compose.ui.Modifier
import app.common.util.InlineLayoutParts

/* The compiled build's made-up name of a row child's modifiers (rows.RowModifiers), for hand-built rows. */
object RowModifiers {
    fun weight(modifier: Modifier, weight: Float) = with(InlineLayoutParts.rowScope()) { modifier.weight(weight, true) }
}
