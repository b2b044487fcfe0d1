package app.layout.modifier

class DensityImpl : F1.b {

    @JvmField
    var densityProvider: DensityProvider = DefaultDensity

    @JvmField
    var lastBlockAction: BlockAction? = null

    // The conversions (px to dp divides by the current density: 100 px at density 2.0 gives 50)
    // are Density's own.
    override val density: Float get() = densityProvider.getDensity().density

    override val fontScale: Float get() = densityProvider.getDensity().fontScale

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
