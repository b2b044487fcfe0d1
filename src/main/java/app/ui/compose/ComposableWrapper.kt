package app.ui.compose

import C0.T4_2

class ComposableWrapper(
    val seed: Long,
    val style: t1.D_2,
    val content: (E0.p_2, Int) -> Unit,
    val flags: Int,
    val changedFlags: Int,
) : (E0.p_2, Int) -> Unit {
    override operator fun invoke(composer: E0.p_2, changed: Int) {
        // Forces the lowest flag bit on. The incoming changed argument is not used.
        val i = E0.q_2.W(flags or 1)
        T4_2.b(seed, style, content, composer, i, changedFlags)
    }
}
