/*
 * Prepends previews of the selection's existing local image files to the photo list, binds the
 * gallery's selected-photo state to a loaded image when an id is given, then sets the system bar
 * colour.
 */
package app.photo.edit

import android.graphics.BitmapFactory
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap
import app.state.SystemBarsController
import app.theme.AppTheme
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.Flow

fun LoadLocalPhotos(
    viewModel: GalleryViewModel,
    key: String,
    photoList: SnapshotStateList<PhotoPreview>,
    newImageId: Int?,
    systemBarsController: SystemBarsController,
    uploadImage: Boolean,
) {
    val repoContainer = viewModel.repoContainer
    val data = repoContainer.selectionHolderRepo.selectedObjectState(key).value
    val imagesList: List<PhotoPreview> = data.images
        .filter { it.exists() }
        .mapNotNull {
            val bitmap = BitmapFactory.decodeFile(it.path)
            // decodeFile returns null for undecodable files, which are then
            // skipped.
            val imageBitmap = bitmap?.asImageBitmap() ?: return@mapNotNull null
            PhotoPreview(imageBitmap, it, null)
        }
    // Inserting at index 0 puts the local previews ahead of any entries already in the list.
    photoList.addAll(0, imagesList)
    // With no new image id, the selected-photo state is left unbound.
    newImageId?.let {
        val repo = repoContainer.coreRepo.loadImage(it)
        viewModel.apply { selectedPhotoState.bindSource(repo as Flow<Data<*>>) }
    }
    systemBarsController.setSystemBarsColor(AppTheme.current.systemBarsColor, !uploadImage)
}
