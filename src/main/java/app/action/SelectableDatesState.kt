package app.action

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

/**
 * material3 1.1's DatePicker(state, dateValidator) in 1.3's public form, which reads the pickable
 * days from the state: this state, with only the days that [dateValidator] accepts selectable.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerState.selectableBy(dateValidator: (Long) -> Boolean): DatePickerState = object : DatePickerState by this {
    override val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long) = dateValidator(utcTimeMillis)
    }
}
