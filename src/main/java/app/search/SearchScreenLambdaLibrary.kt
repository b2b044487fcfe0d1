// Second copies (javap): material3 1.3.1's DatePickerKt$YearPicker$2 and ScaffoldKt$Scaffold$2, animation 1.7.6's AnimatedVisibilityKt$AnimatedEnterExitImpl$4.
package app.search

import C0.U3_2
import C0.a1_2
import C0.j0_2
import C0.p0_2
import C0.t_2
import C0.w_2
import E0.p_2
import E0.q_2
import M0.a_2
import M0.f_2
import Q0.j_2
import Q0.m_2
import app.ui.callbacks2.C_2
import app.ui.callbacks2.D_2
import f0.i0_2
import app.swipe.M_2
import kotlin.jvm.internal.Lambda
import y0.I_2
import y0.W_2
import y0.Y_2

/**
 * SearchScreenLambda's kinds 1-3, left out of the build (see README): kind 1 restarts a private
 * composable of material3's date picker (C0.a1_2, whose p is its internal Int.toLocalString), kind 2
 * animation's internal AnimatedEnterExitImpl (androidx.compose.animation.a_2.a); kind 3 is the
 * Surface content of material3's Scaffold, whose slots y0.W_2.e lays out as Scaffold's private
 * ScaffoldLayout does.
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
     * Kind 1: the arguments arrive in a different order from the slots. They are stored so that
     * invoke can hand first through seventh to a1_2.f in slot order.
     */
    constructor(
        changed: Int,
        third: t_2,
        first: w_2,
        seventh: j0_2,
        sixth: p0_2,
        fourth: U3_2,
        second: Function1<*, *>,
        fifth: Function1<*, *>
    ) : this(1, changed, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Kind 3: fifth and sixth reach the layout only through the content built in invoke. The other
     * five slots go straight to W_2.e.
     */
    constructor(
        changed: Int,
        seventh: a_2,
        first: a_2,
        second: a_2,
        third: I_2,
        fourth: a_2,
        fifth: a_2,
        sixth: Y_2
    ) : this(3, changed, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Kind 2 uses the same slot scheme. The slots are passed to the animation call in the order
     * first, sixth, second, third, fourth, fifth, seventh.
     */
    constructor(
        first: i0_2,
        sixth: Function1<*, *>,
        second: m_2,
        third: C_2,
        fourth: D_2,
        fifth: Function2<*, *, *>,
        seventh: a_2,
        changed: Int
    ) : this(2, changed, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Only kind 3 reads flags. Kinds 1 and 2 ignore it and pass on the changed value captured at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: p_2, flags: Int) {
        // The primary constructor is private, and the three secondary ones set only 1, 2 or 3, so
        // else is reached only by kind 3.
        when (kind) {
            1 -> {
                // Bit 0 is forced on before the call: a stored changed of 4 becomes 5, and one of
                // 5 stays 5.
                val updated = q_2.W(changed or 1)
                a1_2.f(
                    first as w_2,
                    second as Function1<*, *>,
                    third as t_2,
                    fourth as U3_2,
                    fifth as Function1<*, *>,
                    sixth as p0_2,
                    seventh as j0_2,
                    composer,
                    updated
                )
            }
            2 -> {
                // As in kind 1, changed gets bit 0 set before it is passed on.
                val updated = q_2.W(changed or 1)
                androidx.compose.animation.a_2.a(
                    first as i0_2,
                    sixth as Function1<*, *>,
                    second as m_2,
                    third as C_2,
                    fourth as D_2,
                    fifth as Function2<*, *, *>,
                    seventh as a_2,
                    composer,
                    updated
                )
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((flags and 0xb) == 2 && composer.E()) {
                    composer.Q()
                } else {
                    // The content lambda is made from this composer, fifth, sixth and the literal
                    // 14 before the layout call. The layout call receives it in place of fifth and
                    // sixth.
                    val content = f_2.b(
                        composer,
                        433906483,
                        M_2(fifth as a_2, 14, sixth as Y_2)
                    )
                    // Here too the stored changed is passed, not flags, and the last argument is a
                    // fixed literal.
                    W_2.e(
                        changed,
                        seventh as a_2,
                        first as a_2,
                        content,
                        second as a_2,
                        third as I_2,
                        fourth as a_2,
                        composer,
                        24576
                    )
                }
            }
        }
    }
}
