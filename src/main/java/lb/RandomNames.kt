package lb

import kotlin.random.Random

/* Maps the compiled build's shrunk name of Kotlin's Random (lb.e_2) and its default generator (w) onto them. */
object e_2 {
    val w: Random = Random.Default
}
