/*
 * Validates the action form and, when it passes, packs the current value of every field into an
 * ActionDetail request that goes to a callback. It is a no-argument function object, and
 * ActionFormVisibility uses it as the submit button's click handler. Checks run in a fixed order:
 * first the validator group, then the location, and only then are field text, dates, time and
 * category read. The first failed check ends the call without submitting. An existing detail
 * supplies the id and gallery, so an edit keeps them while a new action sends them as null.
 */
package app.action

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import org.joda.time.DateTime

class ActionDetailSubmitter(private val locationError: MutableState<String>, private val hourState: MutableState<Int?>, private val minuteState: MutableState<Int?>, private val allDayState: MutableState<Boolean>, private val startDate: DataInputState, private val endDate: DataInputState, private val categoryForm: DataInputState, private val titleField: PasswordState, private val descriptionField: PasswordState, private val placeField: PasswordState, private val cityField: PasswordState, private val phoneField: PasswordState, private val emailField: PasswordState, private val webField: PasswordState, private val ticketField: PasswordState, private val noteField: PasswordState, private val capacityField: PasswordState, private val nameField: PasswordState, private val formValidator: ValidatorGroup, private val context: Context, private val location: Location?, private val existingDetail: ActionDetailRequestResponse.ActionDetail?, private val onSubmit: (detail: ActionDetailRequestResponse) -> Unit) : () -> Unit {
    override fun invoke() {
        // Field validation comes before the location check, so a click with invalid fields and no
        // location reports only the field problems.
        if (!formValidator.allValid()) {
            formValidator.enableAll()
            return
        }
        // Past this check the compiler treats location as non-null, which lets latitude and
        // longitude be read directly further down.
        if (location == null) {
            locationError.value = context.getString(R.string.select_designated_place)
            return
        }
        // Clears a message left by an earlier click without a location, so the error does not stay
        // visible after a successful submit.
        locationError.value = ""
        // Each date is formatted with Joda's yyyy-MM-dd pattern, giving a four-digit year and
        // two-digit month and day; an unset picker gives null.
        val startDateStr = (startDate.state.value as DateTime?)?.toString("yyyy-MM-dd")
        val endDateStr = (endDate.state.value as DateTime?)?.toString("yyyy-MM-dd")
        // Time as HH:mm:00, sent only when both hour and minute are set.
        val timeStr = if (hourState.value != null && minuteState.value != null) {
            val hour = hourState.value ?: 0
            val minute = minuteState.value ?: 0
            // Values below 10 get a leading zero: hour 9 and minute 5 give "09:05:00", and hour 14
            // and minute 30 give "14:30:00".
            hour.let { if (it < 10) "0$it" else "$it" } + ":" + minute.let { if (it < 10) "0$it" else "$it" } + ":00"
        } else {
            null
        }
        // The arguments are positional, so their order must match the ActionDetail constructor
        // exactly.
        val detail = ActionDetailRequestResponse.ActionDetail(
            titleField.text.value,
            descriptionField.text.value,
            startDateStr,
            endDateStr,
            placeField.text.value,
            cityField.text.value,
            location.latitude,
            location.longitude,
            phoneField.text.value,
            emailField.text.value,
            webField.text.value,
            capacityField.text.value,
            ticketField.text.value,
            timeStr,
            noteField.text.value,
            if (allDayState.value) 0 else 2,
            existingDetail?.id,
            existingDetail?.gallery,
            nameField.text.value,
            (categoryForm.state.value as Category?)?.id
        )
        // The detail is wrapped in the request object and handed to the caller; nothing is sent
        // from here.
        onSubmit(ActionDetailRequestResponse(detail))
    }

}
