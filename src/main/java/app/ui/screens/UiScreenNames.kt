package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.io.File

/* Maps the compiled build's made-up names of UiHelpers' members onto its own: a file's preview is its showFile. */
fun UiHelpers.filePreview(modifier: Modifier, file: File, composer: Composer, changed: Int) = showFile(modifier, file, composer, changed)
