@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.modifiers

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

// The profile form's gaps: a share of the row's or column's space left ([weight], as RowScope's
// and ColumnScope's weight, which the calls take outside those scopes).
fun Modifier.rowFill(weight: Float) = with(RowScopeInstance) { this@rowFill.weight(weight) }
fun Modifier.columnFill(weight: Float) = with(ColumnScopeInstance) { this@columnFill.weight(weight) }
