package app.photo.edit

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow

class GalleryViewModel(
    app: Application,
    repoContainer: RepositoryHolder,
) : AppViewModel(app, repoContainer) {
    val photoState: MutableStateFlow<BasicMessage> = defaultData()

    init {
        // state that is created but never read
        defaultData<Any?>()
    }

    /**
     * Declared after init, so it is created after the unnamed state above.
     */
    val selectedPhotoState: MutableStateFlow<Int> = defaultData()
}
