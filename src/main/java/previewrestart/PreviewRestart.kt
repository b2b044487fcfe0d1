package previewrestart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.photo.edit.PhotoPreview
import app.ui.util.UiHelper

/** The restart lambda of UiHelper.ImagePreview: it composes the preview again with its item and close action. */
class PreviewRestart(
    private val modifier: Modifier, private val item: PhotoPreview, private val onClose: () -> Any?, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = UiHelper.ImagePreview(item, onClose, composer, E0.q_2.W(changed or 1))
}
