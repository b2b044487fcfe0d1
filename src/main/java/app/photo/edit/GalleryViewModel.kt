package app.photo.edit

import android.app.Application
import app.navigation.AppViewModel
import app.navigation.AppViewModel.Companion.emptyDataLiveData
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow

class GalleryViewModel(
    app: Application,
    repoContainer: RepositoryHolder,
) : AppViewModel(app, repoContainer) {
    val photoState: MutableStateFlow<Data<*>> = emptyDataLiveData()

    init {
        // state that is created but never read
        emptyDataLiveData()
    }

    /**
     * Declared after init, so it is created after the unnamed state above.
     */
    val selectedPhotoState: MutableStateFlow<Data<*>> = emptyDataLiveData()

    /** The item's loaded photos (its detail), which the photos screen adds to the draft's. */
    val galleryData get() = selectedPhotoState

    /** The upload of the photos to the item. */
    val selectionData get() = photoState
}
