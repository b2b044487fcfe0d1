package app.ui.compose

import C0.C1_2

class SheetComposable(
    val content: () -> Unit,
    val modifier: Q0.m_2,
    val sheetState: SheetState,
    val shape: W0.L_2,
    val primaryColor: Long,
    val secondaryColor: Long,
    val elevation: Float,
    val overlayColor: Long,
    val colorSlot: M0.a_2,
    val theme: n0.h0_2,
    val tint: M0.a_2,
    val flags: Int,
    val changed: Int,
) : (E0.p_2, Int) -> Unit {
    override operator fun invoke(composer: E0.p_2, changedParam: Int) {
        // Forwards every field to C1_2.h. flags gets its lowest bit set, the stored changed value
        // passes as is, and changedParam is unused.
        val i = E0.q_2.W(flags or 1)
        C1_2.h(
            content,
            modifier,
            sheetState,
            shape,
            primaryColor,
            secondaryColor,
            elevation,
            overlayColor,
            colorSlot,
            theme,
            tint,
            composer,
            i,
            changed,
        )
    }
}
