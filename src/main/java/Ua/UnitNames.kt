package Ua

/* Maps the compiled build's shrunk name of Kotlin's Unit (Ua.o_2.a, its instance) onto it. */
object o_2 {
    val a = Unit
}
