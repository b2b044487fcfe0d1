// Maps the compiled build's made-up holder of app.results onto the tree's own: a gallery pager's
// page (ListLambda, the page content that app.search.ScreenLambda2 kind 2 hands its pager) is
// app.profile.screen's galleryPage.
package app.results

import androidx.compose.foundation.pager.PagerState
import app.profile.screen.galleryPage
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import kotlinx.coroutines.CoroutineScope

/** The page of [items] that [state] shows; [kind] is the compiled merged lambda's, always 2 here. */
@Suppress("UNCHECKED_CAST")
fun ListLambda(items: List<*>, state: PagerState, scope: CoroutineScope, kind: Int) = galleryPage(items as List<GalleryItemV2>, state, scope)
