package app.ui.compose

import kotlin.math.max

/** Layout modifier that measures its child at least as large as [insets]. */
class InsetsModifier(val insets: Long) : j1.u_2 {
    /**
     * Equality depends only on insets, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is InsetsModifier) return false
        return insets == other.insets
    }

    /**
     * The child is measured with the incoming constraints unchanged. Only the reported size grows,
     * to the larger of the child size and insets.
     */
    override fun h(scope: j1.K_2, measurable: j1.H_2, constraints: Long): j1.J_2 {
        val placeable = measurable.q(constraints)
        val width = max(placeable.w, scope.U(F1.g_2.b(insets)))
        val height = max(placeable.x, scope.U(F1.g_2.a(insets)))
        return scope.S(width, height, emptyMap(), SizedPlacement(width, height, placeable))
    }

    override fun hashCode(): Int = insets.hashCode()
}
