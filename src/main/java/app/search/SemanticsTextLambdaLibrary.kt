package app.search

import C0.a1_2
import C0.e5_2
import E0.p_2
import E0.q_2
import E1.i_2
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import kotlin.jvm.internal.Lambda

/**
 * SemanticsTextLambda's kind 1, left out of the build (see README): material3's date-picker
 * number text (its internal Int.toLocalString, C0.a1_2.p, and private semantics lambda C0.p_2.Z,
 * set through ui's internal ClearAndSetSemanticsElement). Kinds 2 and 3 are built.
 */
class SemanticsTextLambda : Lambda<Unit>, (p_2, Int) -> Unit {
    val kind: Int
    val value: Int

    constructor(marker: Byte, value: Int, kind: Int) : super(2) {
        this.kind = kind
        this.value = value
    }

    constructor(value: Int, changed: Int) : super(2) {
        this.kind = 0
        this.value = value
    }

    override operator fun invoke(composer: p_2, changed: Int) {
        when (kind) {
            1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.E()) {
                    composer.Q()
                } else {
                    // The shown number is one above value, so value 0 is passed as 1.
                    val text = a1_2.p(value + 1)
                    // ClearAndSetSemanticsElement drops the text's own semantics and keeps only
                    // those from C0.p_2.Z.
                    e5_2.b(
                        text,
                        ClearAndSetSemanticsElement(C0.p_2.Z),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        130556
                    )
                }
            }
            // Kinds 2 and 3 are built in SemanticsTextLambda.kt.
            else -> Unit
        }
    }
}
