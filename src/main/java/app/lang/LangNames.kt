package app.lang

// Maps the compiled build's made-up name of Kotlin's Unit (package app.lang) onto it: its JVM
// instance, under the name that compiled code reads.

object Unit {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit
}
