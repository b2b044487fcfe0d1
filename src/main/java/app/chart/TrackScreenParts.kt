package app.chart

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.detail.CommentAction
import app.detail.StateToggleAction
import app.support.DetailScreenScope
import app.support.DetailTopBar
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.c.PhotoPicker

/** The track's route line on its map: TrackPolylineLambda. */
typealias TrackPolyline = TrackPolylineLambda

/**
 * The track detail's top bar: its title (or the track's name), with the delete (the loading state
 * [commentActionIdState] on while the track is removed) and the share of its first photo.
 * [header] is whether the user is signed in, which the menu needs.
 */
@Composable
fun TrackRouteHeader(
    topBarAlpha: Float,
    onTopBarHeight: (Int) -> Unit,
    title: String?,
    track: ObjectEventV2?,
    navController: NavHostController,
    objectId: Int,
    header: Boolean,
    viewModel: TrackViewModel,
    commentActionIdState: MutableState<Boolean>,
) = DetailTopBar(
    title ?: track?.title ?: "", topBarAlpha, onTopBarHeight, navController, false, objectId,
    track?.canEdit == true, track?.canDestroy == true, NoOpAction,
    { commentActionIdState.value = true; viewModel.removeObject(objectId) }, header, track?.image,
)

/** The track detail's body (DetailScreenContent) in the scaffold's [detailScope]. */
@Composable
fun TrackRouteContent(
    detailScope: DetailScreenScope,
    paddingValues: PaddingValues,
    track: ObjectEventV2?,
    navController: NavHostController,
    categoryData: CategoryData,
    trackRouteData: MutableState<Data<*>>,
    mainViewModel: PhotoPicker,
    title: String?,
    commentActionIdState: MutableState<Boolean>,
    detail: Data<*>,
    viewModel: TrackViewModel,
    objectId: Int,
    coroutineScope: CoroutineScope,
    header: Boolean,
    createCommentState: MutableState<Boolean>,
    routeData: Data<*>,
    data: Data<*>,
) = DetailScreenContent(
    track, navController, categoryData, trackRouteData, mainViewModel, title ?: "", commentActionIdState,
    mutableStateOf(detail), viewModel, objectId, coroutineScope, mutableStateOf(header), createCommentState,
    mutableStateOf(routeData), mutableStateOf(data),
)(detailScope, paddingValues)

/** The track's sections (DetailContentLambda) under its header. */
@Composable
fun ColumnScope.TrackDetailContent(
    track: ObjectEventV2,
    detailState: DetailScreenScope,
    categoryData: CategoryData,
    dataState: MutableState<Data<*>>,
    commentActionHolder: (Int, Boolean) -> Unit,
    isEnabled: Boolean,
    commentAction: CommentAction,
    trackRouteData: Data<*>,
    context: Context,
    stateToggleAction: StateToggleAction,
    navController: NavHostController,
    visitedState: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    DetailContentLambda(
        track, detailState, categoryData, dataState as MutableState<Data<*>?>, commentActionHolder, isEnabled, stateToggleAction,
        trackRouteData, context, commentAction, navController, visitedState,
    )(this, currentComposer, 0)
}

/** The track's detail (TrackDetail), in the order of arguments its body passes. */
@Composable
fun DetailScreen(
    detailState: DetailScreenScope,
    navigator: NavController,
    event: ObjectEventV2,
    onToggle: (Int, Boolean) -> Unit,
    category: CategoryData,
    visitState: MutableState<Data<*>>,
    onAddPhoto: StateToggleAction,
    routeData: Data<*>,
    canAddPhotos: Boolean,
    onComments: CommentAction,
) = TrackDetail(detailState, navigator as NavHostController, event, onToggle, category, visitState, onComments, routeData, canAddPhotos, onAddPhoto)

/** Retry of the track body: kind 1 removes the track again, any other kind loads it again. */
class DetailReloadAction(private val viewModel: TrackViewModel, private val trackId: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.removeObject(trackId) else viewModel.loadData(trackId)
    }
}
