/*
 * Captures the arguments of a composable call and replays that call whenever it is invoked with a
 * composer. The public constructor always sets kind 0. The changed value stored at construction is
 * reused on every replay, and the flags argument passed to invoke is ignored.
 */
package app.search

import E0.p_2
import E0.q_2
import M0.a_2
import Q0.j_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by several composables; [kind] selects which one is called again
 * with the captured arguments.
 */
class SearchScreenLambda private constructor(
    val kind: Int,
    val changed: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?
) : Lambda<Unit>(2), (p_2, Int) -> Unit {

    /**
     * The parameters sixth and fifth arrive in swapped order but are stored by name, so the
     * Function0 always lands in the sixth slot.
     */
    constructor(
        first: j_2,
        second: String,
        third: String,
        fourth: String,
        sixth: Function0<Unit>,
        fifth: String,
        seventh: a_2,
        changed: Int
    ) : this(0, changed, first, second, third, fourth, fifth, sixth, seventh)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: p_2, flags: Int) {
        when (kind) {
            0 -> {
                // Sets bit 0 of the captured changed value before passing it through q_2.W. For
                // example, 4 becomes 5, and 5 stays 5.
                val updated = q_2.W(changed or 1)
                drawInfoCard(
                    first as j_2,
                    second as String,
                    third as String,
                    fourth as String,
                    sixth as Function0<Unit>,
                    fifth as String,
                    seventh as a_2,
                    composer,
                    updated
                )
            }
            // Kinds 1-3 stand in SearchScreenLambdaLibrary.kt (see README).
            else -> Unit
        }
    }
}
