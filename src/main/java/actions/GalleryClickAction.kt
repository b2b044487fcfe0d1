package actions

import androidx.lifecycle.viewModelScope
import app.photo.edit.GalleryViewModel
import app.photo.edit.PhotoPreview
import app.photo.edit.RemovePhotoFromGallery
import kotlinx.coroutines.launch
import snapshots.StateItemList

/**
 * Removes a photo from the photos screen: a draft's file is deleted and the draft's photos
 * published again; an uploaded one is removed from the item (RemovePhotoFromGallery).
 */
class GalleryClickAction(private val viewModel: GalleryViewModel, private val tag: String, private val items: StateItemList, private val kind: Int) :
    (PhotoPreview) -> Unit {
    override fun invoke(item: PhotoPreview) {
        val photo = item.photo
        if (photo == null) {
            item.file?.delete()
            items.remove(item)
            viewModel.publishCacheFiles(tag)
        } else {
            viewModel.viewModelScope.launch { RemovePhotoFromGallery(viewModel, photo, tag) { items.remove(item) } }
        }
    }
}
