package app.objectevent

import androidx.compose.runtime.MutableState

/* Maps the compiled build's made-up name of a flag's toggle (ComposableContentLambda's tag 14, the top bar's action) onto toggles.StateToggle. */
@Suppress("UNCHECKED_CAST")
fun StateToggle(state: MutableState<*>, kind: Int): () -> Unit = toggles.StateToggle(state as MutableState<Boolean>, kind)

/* The object event's view model (ComposableContentLambda's tag 12) under the name app.event gives it. */
typealias ObjectEventViewModel = app.event.ObjectEventViewModel
