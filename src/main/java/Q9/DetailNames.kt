package Q9

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.support.GalleryItemDetail
import app.support.GalleryItemV2Detail
import app.ui.scaffold.DetailScaffoldScope
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

/*
 * Maps the compiled build's shrunk names of package Q9 onto the detail screens' pieces that they
 * name: G_2 is a detail scaffold's scope (its scroll state, object id and gallery count), B_2 the
 * header's photo (app.support's GalleryItemDetail and GalleryItemV2Detail). These forward and hold
 * no logic of their own.
 */

typealias G_2 = DetailScaffoldScope

val DetailScaffoldScope.a: ScrollState get() = scrollState

val DetailScaffoldScope.b_2: Int get() = objectId

val DetailScaffoldScope.d: Int? get() = galleryCount

object B_2 {
    /** GalleryItemV2Detail on the header's box; a missing count is none, as DetailHeader gives it. */
    fun n(scope: BoxScope, item: GalleryItemV2?, data: CategoryData?, scrollState: ScrollState, navController: V3.B_2?, index: Int, count: Int?, composer: Composer, changed: Int) =
        runComposable(composer, 0) { with(scope) { GalleryItemV2Detail(item, data, scrollState, navController!!, index, count ?: 0) } }

    /** GalleryItemDetail on the header's box, the same for a place's photo. */
    fun m(scope: BoxScope, item: GalleryItem?, data: CategoryData?, scrollState: ScrollState, navController: V3.B_2?, index: Int, count: Int?, composer: Composer, changed: Int) =
        runComposable(composer, 0) { with(scope) { GalleryItemDetail(item, data, scrollState, navController!!, index, count ?: 0) } }
}

/** The scope that the detail scaffold hands D6.AppUtils.EventListItem, the event's body. */
typealias EventListController = app.support.DetailScreenScope

/** The event that an object's load holds (app.event.rememberObjectEvent). */
object EventHelpers {
    fun rememberEvent(data: cz.ixderen.arthur.data.model.local.Data<*>, composer: Composer) =
        app.compose.valueOf(composer) { app.event.rememberObjectEvent(data) }
}
