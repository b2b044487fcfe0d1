package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.io.File

/* Maps the compiled build's made-up names of UiHelpers' members onto its own: a file's preview is its showFile. */
fun UiHelpers.filePreview(modifier: Modifier, file: File, composer: Composer, changed: Int) = showFile(modifier, file, composer, changed)

/** The app's secondary button (showActionButton, the grey one), as a sheet's cancel (app.search.ScreenLambda2 kind 1) calls it. */
fun UiHelpers.secondaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, text: String, enabled: Boolean) =
    showActionButton(changed, defaults, composer, modifier, onClick, text, enabled)

// ---- app.search.ScreenLambda2's kind 3.
/** The app's primary button (showClickableText, as app.photo.edit's PrimaryButton is), as a sheet's confirm calls it. */
fun UiHelpers.primaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, text: String, enabled: Boolean) =
    showClickableText(changed, defaults, composer, modifier, onClick, text, enabled)
