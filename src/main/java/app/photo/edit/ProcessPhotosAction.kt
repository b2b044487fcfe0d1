/*
 * Runs when the photo screen is confirmed: with local files it binds the view model's photo state
 * to an upload of every listed file that still exists; otherwise it only navigates up.
 */
package app.photo.edit

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Location
import java.io.File

class ProcessPhotosAction(
    private val useLocalFiles: Boolean,
    private val viewModel: GalleryViewModel,
    private val photoList: SnapshotStateList<PhotoPreview>,
    private val newImageId: Int?,
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        if (useLocalFiles) {
            // upload new photos files via API creation
            val files = ArrayList<File>()
            for (item in photoList) {
                if (item.file != null) files.add(item.file)
            }
            viewModel.apply {
                // The location is the view model's current location value cast to Location, and
                // newImageId is passed through unchanged, possibly null.
                photoState.bindSource(
                    repoContainer.creationRepo.buildImageUpload(
                        files.filter { it.exists() },
                        locationDataFlow.value as Location,
                        newImageId
                    )
                )
            }
        } else {
            navigator.navigateUp()
        }
    }
}
