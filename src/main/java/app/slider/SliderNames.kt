// Maps the compiled build's made-up name of app.slider (FloatStateSetter, a merged one-argument
// lambda that app.search's ComposableContentLambda tag 8 remembers) onto a float state's setter.
package app.slider

import androidx.compose.runtime.MutableFloatState

/** The setter of [state] handed to a content as its value's change (kind 0, the only one called). */
fun FloatStateSetter(state: MutableFloatState, kind: Int): (Float) -> Unit = { state.floatValue = it }
