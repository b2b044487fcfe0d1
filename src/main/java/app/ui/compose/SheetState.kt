package app.ui.compose

import C0.T2_2
import C0.l4

class SheetState(initialValue: T2_2, confirmValueChange: (T2_2) -> Boolean) {
    val anchoredState: l4 = l4(initialValue, confirmValueChange)

    suspend fun hide() {
        // Reads j at call time and passes it as the second argument.
        val f = (anchoredState.j.value as Number).toFloat()
        anchoredState.b(T2_2.Hidden, f)
    }

    /**
     * Any state other than Hidden counts as visible, including partially expanded.
     */
    fun isVisible(): Boolean = anchoredState.g.value != T2_2.Hidden

    suspend fun partiallyExpand() {
        val f = (anchoredState.j.value as Number).toFloat()
        anchoredState.b(T2_2.PartiallyExpanded, f)
    }
}
