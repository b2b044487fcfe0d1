package Ua

/* Maps the compiled build's shrunk name of Kotlin's Unit (Ua.o_2.a, its instance) onto it. */
object o_2 {
    val a = Unit
}

/** Kotlin's Function, the common type of a lambda and a composable lambda. */
typealias a_2<R> = Function<R>
