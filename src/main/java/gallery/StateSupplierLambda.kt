package gallery

import E0.e0_2
import r0.A_2

// Left out of the build: foundation's PagerState$settledPage$2 and $targetPage$2, merged (javap of foundation 1.7.6), see README.
class StateSupplierLambda(val source: A_2, val caseIndex: Int) :
    Function0<Any?> {
    /**
     * Any caseIndex other than 0 falls through to source.k().
     */
    override fun invoke(): Any? = when (caseIndex) {
        // Case 0 requires source.e.d to be an e0_2, or the cast throws.
        0 -> (source.e.d as e0_2).k()
        1 -> source.k()
        else -> source.k()
    }
}
