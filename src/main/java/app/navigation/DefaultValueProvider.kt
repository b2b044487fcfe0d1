/*
 * Returns a value chosen by kind: 0 gives DefaultLocalValue, 1 a new all-zero PaddingValues, and
 * any other kind gives null.
 */
package app.navigation

class DefaultValueProvider(
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> DefaultLocalValue
        1 -> androidx.compose.foundation.layout.PaddingValues()
        else -> null
    }

    companion object {
        val empty = DefaultValueProvider(0)

        val zeroPadding = DefaultValueProvider(1)

        val nothing = DefaultValueProvider(2)
    }
}
