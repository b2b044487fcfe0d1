// Maps the compiled build's made-up names of package text (string concatenations that its
// shrinker outlined) onto plain Kotlin.
package text

object StringJoins {
    /** Ends [builder] with [value] and [suffix]. */
    fun appendAndFinish(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
