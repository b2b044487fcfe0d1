// Maps the post form's made-up modifier name onto the app's own: a column child's share of the
// space left (app.ui.modifiers.columnFill, ColumnScope's weight).
package app.modifiers

import androidx.compose.ui.Modifier
import app.ui.modifiers.columnFill

fun Modifier.flexibleSpace(weight: Float) = columnFill(weight)
