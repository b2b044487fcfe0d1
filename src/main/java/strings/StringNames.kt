// Maps the compiled build's made-up names of package strings (the string concatenations that its
// shrinker outlined) onto plain Kotlin.
package strings

object StringFunctions {
    /** [prefix] followed by [value]. */
    fun appendInt(value: Int, prefix: String): String = prefix + value
}
