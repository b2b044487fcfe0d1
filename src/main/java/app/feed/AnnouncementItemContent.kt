/*
 * Restartable content lambda that holds every argument of one AnnouncementItem call, so the same
 * call can be replayed with a new Composer.
 */
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer

class AnnouncementItemContent(
    private val modifier: Modifier,
    private val item: ListItemContainer.AnnouncementItem,
    private val onToggleLike: (Int, Boolean) -> Unit,
    private val data2: Data<*>,
    private val isLiked: Boolean,
    private val onCommentsClick: () -> Unit,
    private val onHideClick: () -> Unit,
    private val data: Data<*>,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Passes the stored changed flags with the lowest bit set, not the changed value handed to
        // invoke, together with the stored defaultFlags.
        AnnouncementItem(
            modifier, item, onToggleLike, data2, isLiked, onCommentsClick, onHideClick, data, composer,
            this.changed or 1, defaultFlags,
        )
    }
}
