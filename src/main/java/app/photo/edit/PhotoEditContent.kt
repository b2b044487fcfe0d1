/*
 * Lays out a full-width, padded row whose right half holds the save button, and passes every
 * holder it was given to onSavePhoto when the button is tapped. The button's enabled flag is read
 * straight from the saving holder, so the button follows whatever onSavePhoto and the upload job
 * write there.
 */
package app.photo.edit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.R
import app.theme.AppSpacing
import kotlinx.coroutines.CoroutineScope

@Composable
fun PhotoEditContent(
    photoId: Int?,
    filePath: String,
    isLoading: MutableState<PhotoEditItem?>,
    state: PhotoEditState,
    viewModel: PhotoEditViewModel,
    sizeState: MutableState<List<PhotoEditItem>>,
    saving: MutableState<Boolean>,
    scope: CoroutineScope,
    navController: NavHostController,
    popOnSuccess: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppSpacing.horizontal, end = AppSpacing.horizontal, bottom = AppSpacing.bottom)
    ) {
        // The spacer and the button both take weight 1, so each gets half the row's width and the
        // button sits on the right.
        Spacer(Modifier.weight(1f))
        val text = stringResource(R.string.save_photo)
        val enabled = saving.value
        PrimaryButton(
            text = text,
            enabled = enabled,
            modifier = Modifier.weight(1f),
            onClick = {
                onSavePhoto(
                    scope,
                    saving,
                    navController,
                    popOnSuccess,
                    photoId,
                    filePath,
                    isLoading,
                    state,
                    viewModel,
                    sizeState
                )
            }
        )
    }
}
