package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import photopick.PickAction

/** The compiled build's restart of the photo picker's sheet (com.bumptech.glide.c.d), under its made-up name. */
class PickerDialogRestart(
    private val modifier: Modifier,
    private val onDismiss: PickAction,
    private val onFirstAction: PickAction,
    private val onSecondAction: PickAction,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        com.bumptech.glide.d(modifier, onDismiss, onFirstAction, onSecondAction, composer, E0.q_2.W(changed or 1))
}
