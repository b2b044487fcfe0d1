package app.interaction

// Maps the compiled build's made-up name of the registration button's interaction source onto
// foundation's.

typealias InteractionHolder = androidx.compose.foundation.interaction.MutableInteractionSource
