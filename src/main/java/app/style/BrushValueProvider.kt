package app.style

/**
 * Kind 0 yields the alpha value; any other kind yields the style itself.
 */
class BrushValueProvider(private val source: ForegroundStyle, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> source.alpha
            else -> {
                source
            }
        }
    }
}
