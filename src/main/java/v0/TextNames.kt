// Maps the compiled build's shrunk names of Compose foundation's text package
// (androidx.compose.foundation.text) onto the library's public API.
package v0

import androidx.compose.foundation.text.KeyboardActions

/** KeyboardActions: what a text field's keyboard action keys do. */
typealias O_2 = KeyboardActions
