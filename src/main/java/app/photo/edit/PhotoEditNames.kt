package app.photo.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.screens.UiHelpers

/*
 * The names that the photo upload's save row (PhotoEditContent, onSavePhoto) gives what the screen
 * holds: its view model is SaveResultListener, and its button the app's primary button.
 */
typealias PhotoEditViewModel = SaveResultListener

/** The app's primary button (UiHelpers.showClickableText). */
@Composable
fun PrimaryButton(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) =
    UiHelpers.showClickableText(0, 0, currentComposer, modifier, onClick, text, enabled)
