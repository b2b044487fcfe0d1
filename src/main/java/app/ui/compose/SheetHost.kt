package app.ui.compose

import C0.X_2

class SheetHost(
    val seed: Long,
    val content: (E0.p_2, Int) -> Unit,
    val flags: Int,
) : (E0.p_2, Int) -> Unit {
    override operator fun invoke(composer: E0.p_2, changed: Int) {
        // Skips the body when changed shows no input change and the composer allows skipping.
        if ((changed and 11) == 2 && composer.E()) {
            composer.Q()
        } else {
            val values = arrayOf(X_2.a.a(W0.s_2(seed)))
            val i = (flags shr 3 and 112) or 8
            E0.q_2.b(values, content, composer, i)
        }
    }
}
