/*
 * Builds the place detail screen in Compose. PlaceDetailScreen collects the view model's flows and
 * keeps local flags for the loading, gallery and share dialogs. It wraps these in callback objects
 * and passes them to PlaceDetailContent, which fills a DetailScaffold with a top bar and a body.
 * PlaceHeader draws the header with its own visited flag. placeState is handed to
 * FollowContentLambda and observed both at the root and in PlaceHeader, so it is the shared
 * channel for visit results.
 */
package app.place.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref
import app.detail.CommentAction
import app.functional.ActionCard
import app.ui.follow.FollowContentLambda
import app.functional.ShowAllButton
import app.state.SystemBarsController
import app.support.DetailScreenScope as ColorConverter
import app.support.NavigateLambda
import app.support.rememberCategory
import app.support.rememberLoadedValue
import app.theme.AppSpacing
import app.theme.AppTypography
import app.ui.compose.ActionBadgeContent
import app.ui.compose.ActionLambda
import app.ui.compose.DismissLambda
import app.ui.compose.FlagStateFactory
import app.ui.compose.MultiActionLambda
import app.ui.compose.ScrollLambda
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.components.ErrorContent as DataErrorView
import app.ui.scaffold.DetailHeader
import app.ui.scaffold.DetailScaffold
import app.ui.share.ShareConfirmLambda
import ui.photoedit.DataEffects.runDataEffect as ObserveData
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

/**
 * Holds no state of its own; every flag lives in Compose state created inside the functions.
 */
object PlaceDetailScreens {

    /**
     * Place detail root: collects the view model state and hosts the dialogs.
     */
    @Composable
    fun PlaceDetailScreen(
        navHostController: NavHostController,
        viewModel: PlaceDetailViewModel,
        placeId: Int,
        name: String?,
        systemUiController: SystemBarsController,
        darkMode: Boolean
    ) {
        // The scope is tied to this composition. Work launched through FollowContentLambda or
        // ShareConfirmLambda is cancelled when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Holds the place that setCurrentPlace binds.
        val place = viewModel.viewModel.collectAsState()
        // Holds the result of deletePlace.
        val operationResult = viewModel.operationResult.collectAsState()
        // Bound to the view model's sessionFlow, not to a per-place visit record.
        val isVisited = viewModel.visitedState.collectAsState()
        // Holds the events near the place that onPlaceSelected loads and refreshActions reloads.
        val actionsData = viewModel.actions.collectAsState()
        // A non-null value of any other type would make this cast throw. A null value makes the
        // share dialog fall back to an empty name.
        val response = rememberLoadedValue(place.value) as PlaceDetailResponse?

        val placeState = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
        // Starts false. The same flag is handed to ScrollLambda below, so that callback and the
        // dismiss callback share it.
        val dialogVisible = remember { mutableStateOf(false) }
        // The holder's element is created once by remember. FollowContentLambda, MultiActionLambda
        // and CommentAction all share this holder, while the content receives the element itself.
        val galleryState = Ref.ObjectRef<MutableState<Boolean>>().apply { element = remember { mutableStateOf(false) } }

        // Read below through isFavorite() and passed into MultiActionLambda.
        val favoriteState = com.bumptech.glide.c.C(viewModel, placeId, navHostController, "place", true)
        // Saved per place so the dialog survives configuration changes
        val shareDialogVisible = rememberSaveable(key = placeId.toString(), init = FlagStateFactory(darkMode, 2))

        // Keyed on Unit, so the load starts once on entering composition. A later placeId change
        // does not relaunch it.
        LaunchedEffect(Unit, PlaceLoadEffect(viewModel, placeId))
        // Each new delete result is given to PlaceResultHandler, which also receives the
        // navigation controller.
        ObserveData(operationResult.value, PlaceResultHandler(viewModel, navHostController))
        // Watches the screen-level placeState, the same state passed into FollowContentLambda and
        // down to the header.
        ObserveData(placeState.value, VisitResultHandler(viewModel))

        // Visibility follows dialogVisible, and dismissing goes back through a lambda that holds
        // that same flag.
        LoadingDialog(dialogVisible.value, DismissLambda(dialogVisible, 27))

        // Arguments bind by position. For example, ScrollLambda lands in onShare, CommentAction in
        // actions, and actionsData.value in placeData.
        PlaceDetailContent(
            navHostController,
            place.value,
            placeState,
            FollowContentLambda(galleryState, coroutineScope, isVisited, viewModel, placeState, 5),
            placeId,
            MultiActionLambda(galleryState, favoriteState, isVisited, 10),
            name,
            ActionLambda(viewModel, placeId, 1),
            ScrollLambda(viewModel, placeId, dialogVisible, 4),
            isVisited.value,
            favoriteState.isFavorite(),
            CommentAction(galleryState, navHostController, placeId, isVisited as MutableState<Boolean>),
            galleryState.element,
            actionsData.value,
            viewModel::refreshActions
        )
        com.bumptech.glide.c.c(favoriteState)

        // Requiring a successful load keeps the dialog off during loading or error states, even if
        // the saved flag is still true.
        if (shareDialogVisible.value && place.value.isSuccess()) {
            // The body is the loaded place name, or an empty string if response is null.
            ConfirmDialog(
                DismissLambda(shareDialogVisible, 26),
                stringResource(2131886258),
                response?.placeDetail?.name ?: "",
                ShareConfirmLambda(coroutineScope, shareDialogVisible, viewModel, response, navHostController, 3)
            )
        }
    }

    /**
     * Scaffold with the top bar and the body of the place detail.
     */
    @Composable
    fun PlaceDetailContent(
        navController: NavHostController,
        data: Data<*>,
        placeState: MutableState<Data<*>>,
        routeCallbacks: FollowContentLambda,
        placeId: Int,
        onBack: MultiActionLambda,
        name: String?,
        onRetry: ActionLambda,
        onShare: ScrollLambda,
        isVisited: Boolean,
        isFavorite: Boolean,
        actions: CommentAction,
        galleryState: MutableState<Boolean>,
        placeData: Data<*>,
        refreshAction: () -> Unit
    ) {
        // Same cast as at the root. Note that category below reads data.value directly rather than
        // response.
        val response = rememberLoadedValue(data) as PlaceDetailResponse?
        val category = rememberCategory((data.value as PlaceDetailResponse?)?.placeDetail?.categoryId)

        // Null when the response, its detail or fullGallery is missing. A gallery of three images
        // gives 3.
        val galleryCount = response?.placeDetail?.fullGallery?.size
        // onRetry goes to the scaffold and is also passed into the body content. The first and
        // last arguments are left null.
        DetailScaffold(
            null,
            galleryCount,
            placeId,
            onRetry,
            TopBarContent(name, response, navController, placeId, onShare, isVisited),
            DetailScreenScaffoldContent(
                response,
                navController,
                routeCallbacks,
                category,
                placeState,
                onBack,
                isFavorite,
                actions,
                placeData,
                refreshAction,
                data,
                onRetry,
                name,
                galleryState
            ),
            null
        )
    }

    /**
     * Header block of the place with a locally tracked visited state.
     */
    @Composable
    fun PlaceHeader(
        colorConverter: ColorConverter,
        detail: PlaceDetailResponse.PlaceDetail,
        navController: NavController,
        routeCallbacks: (Int, Boolean) -> Any?,
        data: CategoryData,
        placeState: MutableState<Data<*>>,
        actions: () -> Unit,
        isFavorite: Boolean,
        commentAction: CommentAction,
        data1: Data<*>,
        refreshAction: () -> Unit
    ) {
        // Read here because composition locals are only reachable inside a composable; the value
        // is passed into DetailScreenContent.
        val appContext = LocalContext.current

        // remember has no key, so the flag keeps the first detail.isVisited even if a later detail
        // differs. After that, only VisitedStateUpdater changes it.
        val isVisited = remember { mutableStateOf(detail.isVisited) }

        // VisitedStateUpdater gets the place detail, placeState and the local flag, so each new
        // placeState value can update the header's visited state.
        ObserveData(placeState.value, VisitedStateUpdater(detail, placeState, isVisited), true)

        // The header shows the first gallery item and the category. Its body receives the local
        // isVisited flag, not the session state used at the root.
        DetailHeader(
            colorConverter,
            navController,
            detail.firstGalleryItem,
            data,
            DetailScreenContent(
                detail,
                colorConverter,
                data,
                placeState,
                routeCallbacks,
                isFavorite,
                actions,
                data1,
                refreshAction,
                navController,
                commentAction,
                isVisited,
                appContext
            )
        )
    }
}
