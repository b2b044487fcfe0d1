package app.ui.compose

/**
 * The kinds of ActionLambda left out of the build (see README): kind 3 is a second copy of
 * foundation's own init lambda of rememberPagerState (its package-private
 * PagerStateKt$rememberPagerState$1$1), which the rememberPagerState that the app calls builds itself;
 * kind 4 reads the Compose runtime's internal change list (F0.A_2, its operation arguments). The
 * last kind (ya.h_2's D and C: selection.IndexSelection) is built in ActionLambda.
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
        3 -> r0.A_2(value, 0.0f, target as () -> Int)
        4 -> ((target as F0.A_2).e as t1.A_2).g(value)
        else -> throw IllegalArgumentException("No action of kind $kind; the last kind is built in ActionLambda")
    }
}
