package app.game.launch

import E0.Z_2

class ClearStateLambda(
    private val state: Z_2,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Resets the held value to null, so readers of state must accept null.
        state.value = null
        return Unit
    }
}
