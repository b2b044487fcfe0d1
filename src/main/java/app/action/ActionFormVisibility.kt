/*
 * Draws the action form's submit button and wires its click to an ActionDetailSubmitter built from
 * the form states passed in. The caller owns all of those states and this composable only forwards
 * them. The submitter therefore reads whatever values they hold at the moment of the click.
 */
package app.action

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.ui.screens.UiHelpers
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup

/**
 * The AnimatedVisibilityScope receiver allows this to be called only from inside an
 * animated-visibility content block.
 */
@Composable
fun AnimatedVisibilityScope.ActionFormVisibility(
    existingDetail: ActionDetailRequestResponse.ActionDetail?,
    formValidator: ValidatorGroup,
    location: Location?,
    context: Context,
    onSubmit: (detail: ActionDetailRequestResponse) -> Unit,
    titleField: PasswordState,
    descriptionField: PasswordState,
    startDate: DataInputState,
    endDate: DataInputState,
    placeField: PasswordState,
    cityField: PasswordState,
    phoneField: PasswordState,
    emailField: PasswordState,
    webField: PasswordState,
    ticketField: PasswordState,
    noteField: PasswordState,
    capacityField: PasswordState,
    nameField: PasswordState,
    categoryForm: DataInputState,
    locationError: MutableState<String>,
    hourState: MutableState<Int?>,
    minuteState: MutableState<Int?>,
    allDayState: MutableState<Boolean>
) {
    // Editing an existing detail shows R.string.uloz, and a new action shows R.string.dalsi.
    val btnLabel = stringResource( if (existingDetail != null) R.string.uloz else R.string.dalsi )
    // Always enabled: ActionDetailSubmitter checks on click that all fields are valid and a
    // location is set, and shows the errors. The handler is rebuilt on each recomposition with
    // the current location.
    UiHelpers.showClickableText(
        0, 1, currentComposer, null,
        onClick = ActionDetailSubmitter(locationError, hourState, minuteState, allDayState, startDate, endDate, categoryForm, titleField, descriptionField, placeField, cityField, phoneField, emailField, webField, ticketField, noteField, capacityField, nameField, formValidator, context, location, existingDetail, onSubmit),
        text = btnLabel,
        enabled = true
    )
}
