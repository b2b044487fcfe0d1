package lb

/* Maps the compiled build's shrunk name of Kotlin's random (lb.e_2 = kotlin.random.Random, w its Default) onto it. */
object e_2 {
    val w: kotlin.random.Random = kotlin.random.Random.Default
}
