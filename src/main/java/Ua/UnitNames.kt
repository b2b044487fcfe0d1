package Ua

/* Maps the compiled build's shrunk name of Kotlin's Unit (Ua.o_2.a, its instance) onto it. */
object o_2 {
    val a = Unit
}

/** Kotlin's Function, the common type of a lambda and a composable lambda. */
typealias a_2<R> = Function<R>

/* Kotlin's Pair (Ua.h_2): its second value is x. */
typealias h_2 = Pair<*, *>
val Pair<*, *>.x get() = second
