package app.ui.compose

import C0.z0

/**
 * The kinds of ActionLambda that can't compile, left out of the build (see README): kind 0 calls
 * a shrunk C0.z0, kinds 3, 4 and the last are merged lambdas of Compose internals (r0, F0, t1, ya).
 *
 * One class serves several actions. kind picks the branch and fixes what target must be, so a
 * mismatched target only fails at its cast when invoked.
 */
class ActionLambdaLibrary(
    val target: Any,
    val value: Int,
    val kind: Int,
) : () -> Any? {
    /**
     * Always builds kind 3, with the page-count lambda stored as target.
     */
    constructor(value: Int, pageCount: () -> Int) : this(pageCount, value, 3)

    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            (target as z0).invoke(value)
            Unit
        }
        3 -> r0.A_2(value, 0.0f, target as () -> Int)
        4 -> ((target as F0.A_2).e as t1.A_2).g(value)
        else -> {
            val state = target as ya.h_2
            state.D(value)
            state.C(value)
            Unit
        }
    }
}
