/*
 * Draws the submit button of the post detail screen inside an animated visibility scope. Its label
 * reads update when a post response exists and create otherwise. A click first validates the form
 * through PostDetailFields. Only a passing form builds a PostCreationData from the current text,
 * sharing flag and location and hands it to onCreate.
 */
package app.post

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.location.DraftData
import app.theme.AppSpacing
import app.ui.screens.UiHelpers
import app.util2.applyDefaultPadding
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PostDetailResponse

class PostDetailAnimatedContent(
    private val response: PostDetailResponse?,
    private val onCreate: (PostCreationData) -> Unit,
    private val location: Location?,
    private val images: List<String>,
    private val context: Context,
    private val textState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val locationState: MutableState<String>,
    private val imagesState: MutableState<String>,
    private val sharingState: MutableState<Boolean>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        UiHelpers.showClickableText(
            text = stringResource(
                when {
                    response != null -> R.string.button_update_post
                    else -> R.string.button_create_post
                }
            ),
            onClick = {
                when {
                    !PostDetailFields.validateForm(
                        images,
                        context,
                        textState,
                        errorState,
                        locationState,
                        imagesState
                    ) -> {
                        // A failed check only raises the error flag and does not call onCreate;
                        // nothing here lowers the flag again.
                        errorState.value = true
                    }

                    else -> {
                        // State values are read at click time, not when the content is built.
                        val isSharingInApp = sharingState.value
                        // A location that fails isValidLatLng is replaced by null instead of
                        // blocking the form, and a null location stays null.
                        val locationAccepted = when {
                            location?.isValidLatLng() == true -> location
                            else -> null
                        }
                        onCreate(PostCreationData(locationAccepted, textState.value, isSharingInApp))
                    }
                }
            },
            modifier = Modifier.padding(bottom = AppSpacing.bottomPadding).applyDefaultPadding()
        )
    }
}
