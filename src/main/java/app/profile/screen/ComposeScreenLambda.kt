package app.profile.screen

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.gallery.RenderGalleryItem
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import kotlinx.coroutines.CoroutineScope

/**
 * The page index must be below items.size, or the lookup throws.
 */
internal fun galleryPage(
    items: List<GalleryItemV2>,
    pagerState: PagerState,
    scope: CoroutineScope,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val item = items[page]
    RenderGalleryItem(item, pagerState, scope)
}
