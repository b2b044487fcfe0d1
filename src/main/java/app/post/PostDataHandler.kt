/*
 * Starts the photo upload with the draft's images at call time and the submitted post data.
 */
package app.post

import androidx.compose.runtime.MutableState
import app.location.DraftData

class PostDataHandler(
    private val handlerKind: Int,
    private val viewModel: PostDetailViewModel,
    private val state: MutableState<DraftData>
) : (PostCreationData) -> Unit {
    override fun invoke(data: PostCreationData) {
        viewModel.uploadPhotos(state.value.images, data)
    }
}
