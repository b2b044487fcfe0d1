/*
 * Each invoke resets the held Compose state to null and returns Unit.
 */
package app.game.launch

import androidx.compose.runtime.MutableState

class ClearStateLambda(
    private val state: MutableState<Any?>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
