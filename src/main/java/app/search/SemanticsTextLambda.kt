package app.search

import E0.p_2
import E0.q_2
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda shared by several call sites; [kind] selects what is drawn for [value].
 */
class SemanticsTextLambda : Lambda<Unit>, (p_2, Int) -> Unit {
    /**
     * Only the Byte-marked constructor can produce kinds 1 and 2. The other two constructors fix
     * the kind at 0 or 3.
     */
    val kind: Int
    val value: Int

    /** [marker] only tells this overload apart; its value is not used. */
    constructor(marker: Byte, value: Int, kind: Int) : super(2) {
        this.kind = kind
        this.value = value
    }

    /**
     * changed is not stored. Kind 0 always passes q_2.W(1).
     */
    constructor(value: Int, changed: Int) : super(2) {
        this.kind = 0
        this.value = value
    }

    constructor(value: Int) : super(2) {
        this.kind = 3
        this.value = value
    }

    override operator fun invoke(composer: p_2, changed: Int) {
        when (kind) {
            0 -> {
                drawCategoryIcon(value, q_2.W(1), composer)
            }
            // Kind 1 stands in SemanticsTextLambdaLibrary.kt (see README).
            1 -> Unit
            2 -> {
                // In kinds 2 and 3, value is OR'ed into the flags rather than shown.
                a.a_2.k(q_2.W(1 or value), composer)
            }
            else -> {
                val updated = q_2.W(1 or value)
                android.support.v4.media.session.b.b(updated, composer)
            }
        }
    }
}
