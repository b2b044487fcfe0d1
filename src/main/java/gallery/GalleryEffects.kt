package gallery

import androidx.navigation.NavController
import app.photo.edit.GalleryViewModel
import app.photo.edit.LoadLocalPhotos
import app.photo.edit.PhotoPreview
import app.photo.edit.ProcessPhotosAction
import app.state.SystemBarsController
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import files.FileUtils
import kotlinx.coroutines.CoroutineScope
import snapshots.StateItemList
import ui.photoedit.DataEffects
import kotlin.coroutines.Continuation

/*
 * The photos screen's effects and actions (the route main/creation/photos), under the compiled
 * build's made-up names.
 */

/** On entry: the draft's photos, then the item's own (LoadLocalPhotos). */
fun GalleryStartEffect(
    viewModel: GalleryViewModel, tag: String, items: StateItemList, objectId: Int?, systemBars: SystemBarsController,
    darkTheme: Boolean, continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { LoadLocalPhotos(viewModel, tag, items, objectId, systemBars, darkTheme) }

/** The item's loaded photos join the list, after the draft's. */
fun GalleryDataEffect(items: StateItemList, continuation: Continuation<*>?): suspend (Any?) -> Unit = { item ->
    items.addAll((item as ObjectEventPagingV2Response).events.first().getGallery().map { PhotoPreview(null, null, it) })
}

/** Once the photos are uploaded to the item, the draft's are dropped and the screen closes. */
fun SelectionEffect(objectId: Int?, viewModel: GalleryViewModel, navController: NavController, tag: String, continuation: Continuation<*>?): suspend (Any?) -> Unit = {
    FileUtils.clearCache(viewModel.getTypeCacheDir(tag))
    viewModel.publishCacheFiles(tag)
    DataEffects.navigateUpIfNotShown(navController)
}

/** Done: uploads the photos to the item, or keeps them in the draft (ProcessPhotosAction). */
typealias GalleryItemAction = ProcessPhotosAction
