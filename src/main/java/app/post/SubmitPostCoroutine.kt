/*
 * Builds a post request from the view model's submitted form and draft, then binds the resulting
 * repository flow to the view model's submit result. A non-null post id sends an update under the
 * cache key update_post_ followed by the id. A null id sends a new post under create_post. Both
 * paths use NoCache and map the fields the same way.
 */
package app.post

import app.cache.SubmitSuspend
import app.ui.compose.ApiRequestCoroutine
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import retrofit2.Response

class SubmitPostCoroutine(
    private val postId: Int?,
    private val viewModel: PostDetailViewModel
) {

    /**
     * The argument holds the ids of already uploaded images, which go into addImageIds; if
     * postForm is null, neither path builds or sends anything.
     */
    suspend operator fun invoke(imagesUrl: List<Int>) {
        val repoContainer = viewModel.repoContainer
        val contactState = viewModel.submitResult
        val draftData = viewModel.draftData
        if (postId != null) {
            viewModel.postForm?.let {
                // A missing location address becomes an empty string, and a missing draft location
                // leaves both lng and lat null.
                val request = PostCreationRequest(
                    post = PostCreationRequest.CreationData(
                        addImageIds = imagesUrl,
                        misto = viewModel.draftData.value.locationAddress ?: "",
                        obsah = it.text,
                        privacy = if (it.isSharingInApp) {
                            // Privacy is 0 when in-app sharing is chosen and 2 otherwise; the
                            // create path maps it the same way.
                            0
                        } else {
                            2
                        },
                        lng = viewModel.draftData.value.location?.longitude,
                        lat = viewModel.draftData.value.location?.latitude
                    )
                )
                val creationRepo = repoContainer.creationRepo
                // The update path reads viewModel.draftData directly, which is the same object as
                // the draftData read above.
                with(viewModel) { contactState.bindSource(
                    creationRepo.cachedFlow(
                        "update_post_$postId",
                        CacheConfig.NoCache,
                        SubmitSuspend(creationRepo, request, postId)::invoke as suspend () -> Response<Any?>
                    )
                ) }
            }
        } else {
            viewModel.postForm?.let {
                val request = PostCreationRequest(
                    post = PostCreationRequest.CreationData(
                        addImageIds = imagesUrl,
                        misto = draftData.value.locationAddress ?: "",
                        obsah = it.text,
                        privacy = when {
                            it.isSharingInApp -> 0
                            else -> 2
                        },
                        lng = draftData.value.location?.longitude,
                        lat = draftData.value.location?.latitude
                    )
                )
                val creationRepo = repoContainer.creationRepo
                with(viewModel) { contactState.bindSource(
                    creationRepo.cachedFlow(
                        "create_post",
                        CacheConfig.NoCache,
                        ApiRequestCoroutine(creationRepo, request, 9) as suspend () -> Response<Any?>
                    )
                ) }
            }
        }
    }
}
