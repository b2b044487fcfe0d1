/*
 * Captures the photos screen's arguments so the composition can recompose that screen alone, by
 * calling UiHelper.GalleryScreen again with them.
 */
package galleryscreen

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.photo.edit.GalleryViewModel
import app.state.SystemBarsController
import app.ui.util.UiHelper

/** Recomposes the photos screen with its arguments. */
class GalleryRestart(
    private val navController: NavHostController, private val viewModel: GalleryViewModel, private val enabled: Boolean,
    private val objectId: Int?, private val tag: String, private val systemBars: SystemBarsController, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flag argument passed in is ignored. changed or 1 sets the lowest bit, so a stored 0 is
     * sent as 1.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelper.GalleryScreen(navController, viewModel, enabled, objectId, tag, systemBars, composer, changed or 1)
}
