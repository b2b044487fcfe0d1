package overlay

import androidx.compose.runtime.Composer
import photopick.PhotoPickState

/** The compiled build's restart of the photo picker's dialog (com.bumptech.glide.c.c), under its made-up name. */
class PhotoPickRestart(private val state: PhotoPickState, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = com.bumptech.glide.c(state, composer, E0.q_2.W(changed or 1))
}
