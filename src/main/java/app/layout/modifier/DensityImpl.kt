package app.layout.modifier

class DensityImpl : F1.b {

    @JvmField
    var densityProvider: DensityProvider = DefaultDensity

    @JvmField
    var lastBlockAction: BlockAction? = null

    override fun B(px: Float): Long = A0.b.h(this, G(px))

    override fun b(): Float = densityProvider.getDensity().b()

    override fun L(): Float = densityProvider.getDensity().L()

    /**
     * Divides by the current density, so 100 px at density 2.0 gives 50.
     */
    override fun E(px: Int): Float = px / b()

    override fun G(px: Float): Float = px / b()

    override fun O(dp: Float): Float = b() * dp

    override fun U(px: Float): Int = A0.b.c(this, px)

    override fun Y(packed: Long): Long = A0.b.g(packed, this)

    override fun n(packed: Long): Long = A0.b.e(packed, this)

    override fun d0(sp: Long): Float = A0.b.f(sp, this)

    override fun s(sp: Long): Float = A0.b.d(sp, this)

    /**
     * Stores the new action as lastBlockAction, replacing any earlier one.
     */
    fun withBlock(callback: (Any?) -> Any?): BlockAction {
        val action = BlockAction()
        action.block = callback
        lastBlockAction = action
        return action
    }
}
