// Maps the compiled build's made-up name of the modifier that a screen's route hands to its screen
// (the search route passes its Modifier there) onto Compose's Modifier.
package app.state

typealias SearchScreenState = androidx.compose.ui.Modifier
