package app.feed

import cz.ixderen.arthur.data.model.local.ListItemContainer

class AnnouncementItemWrapper(
    private val item: ListItemContainer.AnnouncementItem,
    private val viewModel: HomeTabViewModel,
    private val imageLoader: V3.B_2,
    private val isPreview: Boolean,
    private val index: Int,
    private val changed: Int,
) : (E0.p_2, Int) -> Unit {

    override fun invoke(
        composer: E0.p_2,
        changed: Int,
    ) {
        // Recomposition entry point. It reuses the captured arguments with bit 0 set on the
        // captured changed flags and ignores the incoming changed.
        AnnouncementItemRoute(item, viewModel, imageLoader, isPreview, index, composer, E0.q_2.W(this.changed or 1))
    }
}
