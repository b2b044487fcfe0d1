package app.style

// Left out of the build: ui-text's TextForegroundStyle$merge$1 and $merge$2, merged (javap of ui-text 1.7.6), see README.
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
