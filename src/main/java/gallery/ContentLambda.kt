/*
 * Forwards a two-argument call to J5.e_2.m with the stored navHost, stateHolder, scope, row and
 * column, the first argument as composer and q_2.W(9) as flags.
 */
package gallery

import E0.p_2
import E0.q_2
import V3.B_2

class ContentLambda(
    val navHost: B_2,
    val stateHolder: a6.a_2,
    val scope: AbstractBinding,
    val rowIndex: Int,
    val columnIndex: Int,
    @Suppress("UNUSED_PARAMETER") unusedFlags: Int,
    val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(o1: Any?, o2: Any?) {
        val composer = o1 as p_2
        val p2 = (o2 as Number).toInt()
        val changed = q_2.W(9)
        J5.e_2.m(
            navHost, stateHolder, scope, rowIndex, columnIndex, composer, changed
        )
    }
}
