/*
 * Puts the city from an address lookup into the post form's post field.
 */
package app.post

import androidx.compose.runtime.MutableState
import app.location.DraftData
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.AddressResponse

class AddressLookupCallback(
    private val location: Location?,
    private val viewModel: PostDetailViewModel,
    private val locationState: MutableState<DraftData>
) : (AddressResponse?) -> Unit {
    override fun invoke(address: AddressResponse?) {
        // A reply for a location that the draft has since moved away from is ignored.
        if (locationState.value.location == location) {
            viewModel.updateTypedText("post", address?.address?.city)
        }
    }
}
