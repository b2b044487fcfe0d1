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

/** The made-up holder of the gallery pager's page in the compiled form that its restart lambda (app.search.MultiCaseLambda case 11) calls. */
object GalleryComposables {
    fun GalleryItem(item: GalleryItemV2, pagerState: PagerState, scope: CoroutineScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { RenderGalleryItem(item, pagerState, scope) }

    /** A follow's status under its request's state (ProfileUiHelpers.renderFollowStatus), app.search.MultiCaseLambda case 24. */
    fun DataItem(data: cz.ixderen.arthur.data.model.local.Data<*>, followStatus: String, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { ProfileUiHelpers.renderFollowStatus(data, followStatus, onClick) }
}

/** A draft photo's card with its close button (UiHelper.ImagePreview), under the made-up name that app.followings.ComposeLambdaDispatcher's case 25 (its restart) calls. */
object GalleryItems {
    fun renderGalleryItemCard(preview: app.photo.edit.PhotoPreview, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.util.UiHelper.ImagePreview(preview, onClose, composer, changed)
}
