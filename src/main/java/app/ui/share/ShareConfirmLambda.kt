package app.ui.share

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.place.ui.CreatePostCoroutine
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The yes of the dialog shown after a place (kind 3, [item] its PlaceDetailResponse) or an event
 * (kind 2, [item] its ObjectEventV2) is created: the dialog closes and a new post about it opens,
 * at its position and under its address.
 */
class ShareConfirmLambda(
    private val scope: CoroutineScope,
    private val visible: MutableState<Boolean>,
    private val viewModel: CachedViewModel,
    private val item: Any?,
    private val navigator: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        if (kind == 3) {
            scope.launch { CreatePostCoroutine(viewModel, item as PlaceDetailResponse?, navigator)(this) }
        } else {
            val event = item as ObjectEventV2?
            viewModel.updateTypedLocation("post", Location.Success.atCoordinates(event?.latitude ?: 0.0, event?.longitude ?: 0.0))
            viewModel.updateTypedText("post", event?.addressFormatted ?: event?.title)
            navigator.navigate("main/creation/post?postId=null")
        }
    }
}
