// Maps the compiled build's made-up names of package app.material onto material3's public API.
package app.material

/** A selection control's state (SelectionControls.Control): ui's ToggleableState, on, off or indeterminate. */
typealias ControlState = androidx.compose.ui.state.ToggleableState

/** A selection control's colours (SelectionControls.Control): material3's CheckboxColors. */
typealias ControlColors = androidx.compose.material3.CheckboxColors
