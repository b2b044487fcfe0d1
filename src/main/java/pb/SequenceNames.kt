package pb

/* Maps the compiled build's shrunk names of Kotlin's sequences (package pb) onto them. */
typealias e_2 = Sequence<*>

object g_2 {
    /** generateSequence(seed, nextFunction). */
    fun <E : Any> T(seed: E?, nextFunction: (E) -> E?): Sequence<E> = generateSequence(seed, nextFunction)
}
