/*
 * Renders the clickable action label of a place detail screen, whose text depends on whether a
 * place detail is present. A click runs a PlaceUpdateAction built from the text and flag states,
 * callbacks, validator group, context, location and detail stored here; the object keeps no other
 * state.
 */
package app.place

import app.cache2.DataInputState
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.ui.screens.UiHelpers
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class PlaceDetailVisibilityContent(
    val stateA: MutableState<String>,
    val stateB: MutableState<Boolean>,
    val onDismiss: DataInputState,
    val onBack: PasswordState,
    val onCall: PasswordState,
    val onDirections: PasswordState,
    val onShare: PasswordState,
    val onFavorite: PasswordState,
    val onMap: PasswordState,
    val onSave: PasswordState,
    val onReport: PasswordState,
    val onOpenWebsite: PasswordState,
    val onEdit: PasswordState,
    val onRetry: PasswordState,
    val connectivity: ValidatorGroup,
    val context: Context,
    val location: Location?,
    val placeDetail: PlaceDetailResponse.PlaceDetail?,
    val content: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(host: AnimatedVisibilityScope) {
        // A non-null placeDetail selects the first string resource and null selects the second;
        // stringResource resolves it again on each composition.
        val finalTitle = stringResource(if (placeDetail != null) 2131886518 else 2131886278)
        // A new PlaceUpdateAction is built on every composition, receiving all nineteen stored
        // values in constructor order.
        UiHelpers.showClickableText(
            0, 1, currentComposer, null,
            text = finalTitle,
            onClick = PlaceUpdateAction(stateA, stateB, onDismiss, onBack, onCall, onDirections, onShare, onFavorite, onMap, onSave, onReport, onOpenWebsite, onEdit, onRetry, connectivity, context, location, placeDetail, content),
            // Always enabled: PlaceUpdateAction shows the field errors or the missing-location
            // message on click.
            enabled = true
        )
    }
}
