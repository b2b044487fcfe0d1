package app.post

import android.app.Application

import app.ui2.CachedViewModel

import app.repo.RepositoryHolder

import app.location.DraftData
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class PostDetailViewModel(application: Application, repoContainer: RepositoryHolder):
    CachedViewModel(application, repoContainer, "post") {
        /**
         * Set in uploadPhotos; reading it before the first upload throws
         * UninitializedPropertyAccessException.
         */
        lateinit var postForm: PostCreationData
        val submitResult = emptyDataLiveData()
        val postDetail = emptyDataLiveData()

        /** The post's draft (photos, location, address), held for the type by the selection holder. */
        val draftData get() = categoryInfo as MutableStateFlow<DraftData>

        fun uploadPhotos(photos: List<Any>, data: PostCreationData) {
            this.postForm = data
            // A location is sent only with a valid lat/lng; otherwise null is passed.
            val listPhotos = repoContainer.creationRepo.buildImageUpload(photos as List<File>, data.location?.takeIf { it.isValidLatLng() }, null)
            (searchResults as MutableStateFlow<Data<*>>).bindSource(listPhotos)
        }
    }
