package app.place.ui

import androidx.compose.runtime.MutableState
import com.bumptech.glide.c.PhotoPicker
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import kotlinx.coroutines.CoroutineScope

/** The place detail's first load: the place [placeId] and the events held at it. */
class PlaceLoadEffect(private val viewModel: PlaceDetailViewModel, private val placeId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setCurrentPlace(placeId)
        viewModel.onPlaceSelected(placeId)
    }
}

/** Once the place is removed (the top bar's delete), the screen closes. */
class PlaceResultHandler(private val viewModel: PlaceDetailViewModel, private val navigator: NavController) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        navigator.popBackStack()
    }
}

/** Once a visit is recorded, the user's profiles (their visits) are loaded anew. */
class VisitResultHandler(private val viewModel: PlaceDetailViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        viewModel.reloadProfiles()
    }
}

/** Once a visit of [detail] is answered, the header's visited flag turns over. */
class VisitedStateUpdater(
    private val detail: PlaceDetailResponse.PlaceDetail,
    private val visitState: MutableState<Data<*>>,
    private val isVisited: MutableState<Boolean>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        isVisited.value = !isVisited.value
    }
}

/** Whether the detail's photo button takes a tap: not while picked photos are being copied. */
fun PhotoPicker.isFavorite(): Boolean = isEnabled()
