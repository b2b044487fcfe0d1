package editing

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor

// Maps the compiled build's made-up names of ui's text editing (package editing) onto its public API.

typealias EditApplier = EditProcessor

/** EditProcessor.apply on a list of edit commands. */
@Suppress("UNCHECKED_CAST")
fun EditApplier.apply(edits: List<*>) = apply(edits as List<EditCommand>)
