package app.post

import android.app.Application

import app.ui2.CachedViewModel

import app.repo.RepositoryHolder

import app.cache.RequestContinuation
import app.location.DraftData
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.AddressResponse
import cz.ixderen.arthur.data.model.response.PostDetailResponse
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

        /** Loads the post into postDetail, as the screen's first composition asks for an existing post. */
        fun loadPost(postId: Int) {
            val repo = repoContainer.coreRepo
            postDetail.bindSource(repo.cachedFlow("post_$postId", CacheConfig.NoCache, RequestContinuation(repo, postId, null, 4)))
        }

        /** Puts a loaded post's location and place into the draft, as PostDetailCoroutine does. */
        fun fillForm(response: PostDetailResponse) {
            updateTypedLocation("post", response.post.toLocation())
            updateTypedText("post", response.post.place)
        }

        /** Looks the draft's location up, and takes its city unless the location changed meanwhile (AddressLookupCallback). */
        fun resolveAddress(location: Location?) {
            if (location == null) return
            searchAddress(location) { address ->
                if (draftData.value.location == location) {
                    updateTypedText("post", (address as AddressResponse?)?.address?.city)
                }
            }
        }
    }
