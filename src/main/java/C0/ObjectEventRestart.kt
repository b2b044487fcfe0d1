package C0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.ComposeUiUtils

/**
 * The compiled build's restart lambda C0.U1_2 in the form that ComposeUiUtils.ObjectEventScreen
 * sets: it composes that row again with its modifier and click.
 */
class U1_2(private val modifier: Modifier, private val onClick: () -> Any?, private val changed: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        ComposeUiUtils.ObjectEventScreen(modifier, onClick, composer, E0.q_2.W(changed or 1))
        return Unit
    }
}
