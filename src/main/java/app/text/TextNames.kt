package app.text

/* Maps the compiled build's made-up holder of package app.text onto Kotlin's string concatenation. */
object TextUtils {
    /** [first] followed by [second], as Kotlin's string + gives it. */
    fun concat(first: String?, second: Any?): String = first + second
}
