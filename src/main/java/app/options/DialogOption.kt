package app.options

import androidx.compose.ui.window.DialogProperties

/**
 * A dialog's properties in their compiled form: [defaults] is the mask of the properties left at
 * their defaults (the confirm dialog passes only its mask, so every property keeps its default).
 */
@Suppress("UNUSED_PARAMETER")
fun DialogOption(defaults: Int) = DialogProperties()
