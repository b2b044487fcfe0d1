/*
 * Holds the photos screen scaffold's arguments so the composition can draw it again. When it is
 * invoked with a composer, it calls UiHelper.GalleryScaffold with the same navigation controller,
 * items, actions, data and launcher.
 */
package galleryscaffold

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import actions.GalleryClickAction
import app.ui.util.UiHelper
import cz.ixderen.arthur.data.model.local.Data
import dataeffects.LauncherLambda
import gallery.GalleryItemAction
import snapshots.StateItemList

/** Recomposes the photos screen's scaffold with its arguments. */
class ScaffoldRestart(
    private val navController: NavHostController, private val items: StateItemList, private val clickAction: GalleryClickAction,
    private val itemAction: GalleryItemAction, private val data: Data<*>?, private val launcher: LauncherLambda, private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flag argument passed in is ignored. The stored changed flags are sent with the lowest
     * bit set, so 4 becomes 5, and kind plays no part in the call.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelper.GalleryScaffold(navController, items, clickAction, itemAction, data, launcher, composer, changed or 1)
}
