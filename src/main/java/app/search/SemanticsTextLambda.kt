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

    override operator fun invoke(composer: p_2, changed: Int) {
        when (kind) {
            0 -> {
                drawCategoryIcon(value, q_2.W(1), composer)
            }
            // Kinds 1-3 stand in SemanticsTextLambdaLibrary.kt (see README).
            else -> Unit
        }
    }
}
