package collections

/** The empty list, under the compiled build's made-up name (Kotlin's EmptyList). */
object EmptyItems {
    val INSTANCE: List<Nothing> = emptyList()
}

/** The compiled build's made-up name of Kotlin's array conversions (ArraysKt). */
object ArrayConversions {
    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}

object ArrayHelpers {
    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
