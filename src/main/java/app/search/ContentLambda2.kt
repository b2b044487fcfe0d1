package app.search

import E0.p_2
import E0.q_2
import kotlin.jvm.internal.Lambda

/** Draws the placeholder icon. */
class ContentLambda2(arity: Int) : Lambda<Unit>(arity), (p_2, Int) -> Unit {

    /**
     * changed is ignored. The call always gets q_2.W(1).
     */
    override operator fun invoke(composer: p_2, changed: Int) {
        drawPlaceholderIcon(q_2.W(1), composer)
    }
}
