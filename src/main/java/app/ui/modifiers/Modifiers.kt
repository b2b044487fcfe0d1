package app.ui.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme.AppSpacing

// The profile form's gaps. A weight is only had inside a Row or Column scope, which these calls
// don't name, so each gap is a fixed one.
fun Modifier.rowFill(weight: Float) = padding(horizontal = AppSpacing.small * weight)
fun Modifier.columnFill(weight: Float) = padding(vertical = AppSpacing.small * weight)
