package app.map4

import app.compose.AnimatedIntState
import app.compose.intState

class ConstantIntSupplier(val id: Int) : () -> AnimatedIntState {

    /**
     * Both ids give the same result: a new state initialised to -1 on every call.
     */
    override fun invoke() : AnimatedIntState {
        return when (id) {
            0 -> intState(-1)
            else -> intState(-1)
        }
    }

    companion object {
        @JvmField
        val primary = ConstantIntSupplier(0)
        @JvmField
        val secondary = ConstantIntSupplier(1)
    }
}
