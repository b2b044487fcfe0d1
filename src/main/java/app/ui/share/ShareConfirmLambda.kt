package app.ui.share

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.place.ui.CreatePostCoroutine
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The yes of the dialog shown after a place is created: the dialog closes and a new post about the
 * place opens (CreatePostCoroutine). [kind] is the one its callers pass.
 */
class ShareConfirmLambda(
    private val scope: CoroutineScope,
    private val visible: MutableState<Boolean>,
    private val viewModel: CachedViewModel,
    private val response: PlaceDetailResponse?,
    private val navigator: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        scope.launch { CreatePostCoroutine(viewModel, response, navigator)(this) }
    }
}
