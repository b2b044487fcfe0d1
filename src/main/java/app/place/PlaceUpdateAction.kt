/*
 * Save handler for the place form. It first checks every validator, then requires a location. It
 * then builds a PlaceDetailUpdateRequest from the field texts, the open switch and the existing
 * place detail. The request goes to `onUpdate`. Each failed step ends the call without sending
 * anything.
 */
package app.place

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class PlaceUpdateAction(
    private val errorState: MutableState<String>,
    private val openState: MutableState<Boolean>,
    private val categoryHolder: DataInputState,
    private val nameField: PasswordState,
    private val webUrlField: PasswordState,
    private val phoneField: PasswordState,
    private val emailField: PasswordState,
    private val addressField: PasswordState,
    private val cityField: PasswordState,
    private val zipField: PasswordState,
    private val countryField: PasswordState,
    private val descriptionField: PasswordState,
    private val categoryField: PasswordState,
    private val tagField: PasswordState,
    private val validator: ValidatorGroup,
    private val context: Context,
    private val location: Location?,
    private val placeDetail: PlaceDetailResponse.PlaceDetail?,
    private val onUpdate: (PlaceDetailUpdateRequest) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        // Any invalid field stops here: all validators are enabled and no request is built.
        if (!validator.allValid()) {
            validator.enableAll()
        } else {
            if (location == null) {
                // Valid fields without a location only set this message; `onUpdate` is not called.
                errorState.value = context.getString(R.string.place_error_location)
            } else {
                // Clears any earlier location error before sending.
                errorState.value = ""
                // Arguments are positional and each field text is cast to String, so a non-String
                // value throws. The open switch maps true to 0 and false to 2. With no place
                // detail, the web URL is null, the gallery is empty and the id is -1. The category
                // id is null when no category is selected.
                val updateData = PlaceDetailUpdateRequest.UpdateData(
                    nameField.text.value as String,
                    webUrlField.text.value as String,
                    categoryField.text.value as String,
                    location.latitude,
                    location.longitude,
                    emailField.text.value as String,
                    phoneField.text.value as String,
                    addressField.text.value as String,
                    0,
                    cityField.text.value as String,
                    zipField.text.value as String,
                    countryField.text.value as String,
                    if (openState.value as Boolean) 0 else 2,
                    if (placeDetail != null) placeDetail.webUrl else null,
                    tagField.text.value as String,
                    descriptionField.text.value as String,
                    if (placeDetail != null && placeDetail.imagesGallery != null) placeDetail.imagesGallery!! else emptyList(),
                    if (placeDetail != null) placeDetail.id else -1,
                    (categoryHolder.state.value as Category?)?.id
                )
                val request = PlaceDetailUpdateRequest(updateData)
                // Called exactly once per successful save.
                onUpdate(request)
            }
        }
    }
    
}
