package nb

/*
 * Maps the compiled build's shrunk names of Kotlin's ranges (package nb) onto them: g_2 is IntRange,
 * e_2 IntProgression, whose first, last and step it names w, x and y.
 */
typealias g_2 = IntRange

typealias e_2 = IntProgression

/** IntRange(first, last); an IntRange's step is always 1. */
operator fun IntRange.Companion.invoke(first: Int, last: Int, step: Int) = IntRange(first, last)

/** IntProgression.fromClosedRange(first, last, step). */
operator fun IntProgression.Companion.invoke(first: Int, last: Int, step: Int) = IntProgression.fromClosedRange(first, last, step)

/** IntRange.EMPTY. */
val IntRange.Companion.z get() = IntRange.EMPTY

val IntProgression.w get() = first
val IntProgression.x get() = last
val IntProgression.y get() = step
