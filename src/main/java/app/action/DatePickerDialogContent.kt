/*
 * Shows a Material 3 date picker inside a column, limiting which days can be chosen through the
 * given validator.
 */
package app.action

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because these Material 3 date picker APIs are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DatePickerDialogContent(datePickerState: DatePickerState, dateValidator: (Long) -> Boolean) {
    DatePicker(state = datePickerState.selectableBy(dateValidator))
}
