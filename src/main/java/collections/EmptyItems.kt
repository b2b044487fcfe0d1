package collections

/** The empty list, under the compiled build's made-up name (Kotlin's EmptyList). */
object EmptyItems {
    val INSTANCE: List<Nothing> = emptyList()
}
