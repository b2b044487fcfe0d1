package app.ui.input

/** An event that LambdaDispatcher kind 15 hands to a [ModifierState]. */
interface ModifierEvent

/** Holds the handler that LambdaDispatcher kind 15 gives its event to. */
class ModifierState(val onEvent: (ModifierEvent) -> Unit)
