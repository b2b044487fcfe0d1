// Maps the compiled build's made-up names of package strings (the string concatenations that its
// shrinker outlined) onto plain Kotlin.
package strings

object StringFunctions {
    /** [prefix] followed by [value]. */
    fun appendInt(value: Int, prefix: String): String = prefix + value
}

/** A row child's weight (RowScope's weight, filling), as a hand-built row gives it. */
fun StringFunctions.weighted(modifier: androidx.compose.ui.Modifier, weight: Float) = rows.RowModifiers.weight(modifier, weight)
