package app.post

import app.cache.SubmitSuspend
import app.ui.compose.ApiRequestCoroutine
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.PostCreationRequest

/**
 * A non-null postId updates that post, and null creates a new one.
 */
class SubmitPostCoroutine(
    private val postId: Int?,
    private val viewModel: PostDetailViewModel
) {

    /**
     * Both branches do nothing when postData is null.
     */
    suspend operator fun invoke(imagesUrl: List<String>) {
        val repoContainer = viewModel.repoContainer
        val contactState = viewModel.contactState
        val draftData = viewModel.draftData
        if (postId != null) {
            viewModel.postData?.let {
                // The address falls back to an empty string when the draft has no locationAddress.
                val request = PostCreationRequest(
                    data = PostCreationRequest.CreationData(
                        pictures = imagesUrl,
                        address = viewModel.draftData.value.locationAddress ?: "",
                        content = it.text,
                        privateness = if (it.isSharingInApp) {
                            // Sharing in the app maps to privateness 0, otherwise 2. The create
                            // branch uses the same mapping and both must stay in step.
                            0
                        } else {
                            2
                        },
                        longitude = viewModel.draftData.value.location?.longitude,
                        latitude = viewModel.draftData.value.location?.latitude
                    )
                )
                // The request key carries the post id, for example "update_post_42". Results go
                // into contactState.
                val creationRepo = repoContainer.creationRepo
                viewModel.collectInto(
                    contactState,
                    creationRepo.cachedRequest(
                        "update_post_$postId",
                        CacheConfig.NoCache,
                        SubmitSuspend(creationRepo, request, postId, null)
                    )
                )
            }
        } else {
            viewModel.postData?.let {
                val request = PostCreationRequest(
                    data = PostCreationRequest.CreationData(
                        pictures = imagesUrl,
                        address = draftData.value.locationAddress ?: "",
                        content = it.text,
                        privateness = when {
                            it.isSharingInApp -> 0
                            else -> 2
                        },
                        longitude = draftData.value.location?.longitude,
                        latitude = draftData.value.location?.latitude
                    )
                )
                // Creation has no id yet, so it uses the fixed key "create_post" and also reports
                // into contactState.
                val creationRepo = repoContainer.creationRepo
                viewModel.collectInto(
                    contactState,
                    creationRepo.cachedRequest(
                        "create_post",
                        CacheConfig.NoCache,
                        ApiRequestCoroutine(creationRepo, request, null, 9)
                    )
                )
            }
        }
    }
}
