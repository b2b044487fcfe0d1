// Written from its callers (app.search.ComposableContentLambda's tag 10) because the compiled build's body is not in the tree.
package app.dialog

import androidx.compose.runtime.MutableState

/** A click that resets [state], emptying it (null); nothing of [holder] is read. */
class ResetStateAction(val holder: kotlin.jvm.internal.x_2, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
