package styledtext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The restart of facade c's menu row (com.bumptech.glide.i): it composes the row again. */
class ComposableRestart(
    private val modifier: Modifier,
    private val text: String,
    private val iconRes: Int,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) =
        com.bumptech.glide.i(iconRes, E0.q_2.W(changed or 1), composer, modifier, onClick, text)
}
