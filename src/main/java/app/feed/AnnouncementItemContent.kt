package app.feed

import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer

class AnnouncementItemContent(
    private val modifier: Q0.m_2,
    private val item: ListItemContainer.AnnouncementItem,
    private val onToggleLike: (Int, Boolean) -> Unit,
    private val data2: Data,
    private val isLiked: Boolean,
    private val onCommentsClick: () -> Unit,
    private val onHideClick: () -> Unit,
    private val data: Data,
    private val changed: Int,
    private val defaultFlags: Int,
) : (E0.p_2, Int) -> Unit {

    /**
     * Calls AnnouncementItem again with the captured arguments. It uses the captured changed flags
     * with bit 0 set and ignores the incoming changed.
     */
    override fun invoke(
        composer: E0.p_2,
        changed: Int,
    ) {
        AnnouncementItem(
            modifier, item, onToggleLike, data2, isLiked, onCommentsClick, onHideClick, data, composer,
            E0.q_2.W(this.changed or 1), defaultFlags,
        )
    }
}
