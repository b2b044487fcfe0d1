package y7

// Maps the compiled build's shrunk Guava names onto the library's public API.

/** Guava's ImmutableList; [u] is its of(element). */
object G_2 {
    fun <E : Any> u(element: E): List<E> = com.google.common.collect.ImmutableList.of(element)
}
