/*
 * Returns Unit for every variant, so the two shared instances behave the same; GameDetailContent
 * uses NO_OP_PRIMARY.
 */
package app.game.launch

class NoOpLambda(private val variant: Int = 0) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val NO_OP_PRIMARY = NoOpLambda(0)

        @JvmField
        val NO_OP_SECONDARY = NoOpLambda(1)
    }
}
