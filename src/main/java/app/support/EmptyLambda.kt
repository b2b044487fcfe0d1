/*
 * A no-argument function object whose result depends on kind: 0 returns Unit, and any other value
 * builds a new MutableState holding null on each call. The companion keeps one shared instance of
 * each.
 */
package app.support

import androidx.compose.runtime.mutableStateOf

class EmptyLambda(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return Unit
            }
            else -> {
                return mutableStateOf<Any?>(null)
            }
        }
    }

    companion object {
        val noOp = EmptyLambda(kind = 0)

        // Creates a fresh state holding null on each call.
        val nullStateFactory = EmptyLambda(kind = 1)
    }
}
