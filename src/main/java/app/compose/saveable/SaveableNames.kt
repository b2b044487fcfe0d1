package app.compose.saveable

/* Maps the compiled build's made-up name of the runtime's saveable state holder (ComposableContentLambda's tag 11) onto it. */
typealias SavedStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
