// Maps the compiled build's made-up name of the gallery pager's page (app.gallery.RenderGalleryItem)
// onto ProfileUiHelpers.renderGalleryItem.
package app.gallery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.profile.ui.ProfileUiHelpers
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import kotlinx.coroutines.CoroutineScope

@Composable
fun RenderGalleryItem(item: GalleryItemV2, pagerState: PagerState, scope: CoroutineScope) = ProfileUiHelpers.renderGalleryItem(item, pagerState, scope)
