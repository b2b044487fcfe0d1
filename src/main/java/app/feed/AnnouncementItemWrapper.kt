/*
 * Restartable content lambda that replays one AnnouncementItemRoute call from captured arguments.
 * It uses the stored changed flags with the lowest bit set instead of the caller's.
 */
package app.feed

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

class AnnouncementItemWrapper(
    private val item: ListItemContainer.AnnouncementItem,
    private val viewModel: HomeTabViewModel,
    private val imageLoader: NavController,
    private val isPreview: Boolean,
    private val index: Int,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        AnnouncementItemRoute(item, viewModel, imageLoader, isPreview, index, composer, this.changed or 1)
    }
}
