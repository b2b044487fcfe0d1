package app.game.launch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavHostController
import app.navigation.OnLifecycleEvent
import app.state.SystemBarsController
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.ui.content.detail.DetailScreenLayoutScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import ui.photoedit.CameraPermissionState
import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

/**
 * The game detail screen ("main/game?gameId="), and its launch step: LaunchDialogLambda and
 * SurveyLaunchLambda hand it the screen's states and two launch callbacks.
 */
object GameDetailScreens {

    /** The game's launches (GameDetailActionRow) in the compiled form that its restart lambda calls. */
    fun actionRow(onPlay: kotlin.jvm.functions.Function0<Unit>, onPlayInGroup: kotlin.jvm.functions.Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { GameDetailActionRow({ onPlay.invoke() }, { onPlayInGroup.invoke() }) }

    /**
     * Written from its caller (app.followings.ComposeLambdaDispatcher's case 19, its restart), the
     * compiled build's body is not in the tree: an info line, [text] on [modifier]'s companion;
     * nothing tells what [value] holds, so it is unused.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showInfoItem(modifier: Q0.j_2, text: String, value: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) {
            androidx.compose.material3.Text(text, modifier.a, color = app.theme.appColors.text, style = MaterialTheme.typography.bodyMedium)
        }

    /**
     * Loads the game's detail and shows it (GameDetailScreenLambda) under its top bar
     * (GameDetailContent). The user's state in the game is read from this device as the screen
     * shows and after each stop (RefreshGameStopFunction); while a stop runs or fails its status
     * stands in the content's place.
     */
    @Composable
    fun GameDetailScreen(navController: NavHostController, viewModel: GameDetailViewModel, gameId: Int, systemBars: SystemBarsController) {
        val context = LocalContext.current
        val detail by viewModel.viewModelScope.collectAsState()
        val stop by viewModel.stopState.collectAsState()
        LaunchedEffect(gameId) { viewModel.loadGameDetail(gameId) }
        val inProgress = remember { mutableStateOf(false) }
        val stopping = remember { mutableStateOf(false) }
        val showSheetState = remember { mutableStateOf(false) }
        val locationState = remember { mutableStateOf<Location.Success?>(null) }
        val favoriteState = remember { mutableStateOf(false) }
        val listState = remember { mutableStateOf<Any?>(null) }
        val cameraState = remember { CameraPermissionState() }
        val gameStateHolder = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
        val stopData = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
        val stopShown = remember { mutableStateOf(false) }
        gameStateHolder.value = detail
        stopData.value = stop
        stopShown.value = stop.isLoading() || stop.isError()
        val topBarHeight = remember { mutableStateOf(0) }
        val density = LocalDensity.current
        val scrollState = rememberScrollState()
        val scope = DetailScreenLayoutScope(
            with(density) { topBarHeight.value.toDp() }, scrollState, gameId, inProgress,
            { stopping.value = true; ViewModelActionLambda(viewModel, gameId, 1)() },
            ViewModelActionLambda(viewModel, gameId, 2),
        )
        // Read again after a stop, and each time the screen comes back (from the game).
        LaunchedEffect(stop) { RefreshGameStopFunction(context, scope, inProgress, stopping)(NoContinuation) }
        OnLifecycleEvent({ RefreshGameStopFunction(context, scope, inProgress, stopping)(NoContinuation) }, {})
        val response = detail.value as? GameDetailResponse
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            GameDetailScreenLambda(
                response, navController, cameraState, stopShown, stopData, viewModel, gameId, inProgress, showSheetState,
                context, gameStateHolder, stopping, locationState,
            ).invoke(scope, PaddingValues())
            GameDetailContent(response, navController, gameId, favoriteState, viewModel, listState)(
                if (scrollState.value > 0) 1f else 0f, { height: Any? -> topBarHeight.value = height as Int }, currentComposer, 0,
            )
        }
    }

    /** No caller resumes RefreshGameStopFunction's continuation: it runs at once. */
    private object NoContinuation : Continuation<Unit> {
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Unit>) {}
    }

    /**
     * Gets the signed-in user and the stored access token and calls back with them: [secondLaunch]
     * when [useSecond] is true (the dialog's other choice), [firstLaunch] otherwise. Without a token
     * or a profile nothing launches and the screen's sign-in sheet ([showSheetState]) is shown.
     */
    @JvmStatic
    fun invoke(
        viewModel: GameDetailViewModel,
        context: Context,
        flagState: MutableState<*>,
        showSheetState: MutableState<*>,
        gameId: Int,
        gameStateHolder: MutableState<*>,
        progressState: MutableState<*>,
        locationState: MutableState<*>,
        fromSurvey: Boolean,
        useSecond: Boolean,
        firstLaunch: (UserMeV2, String) -> Unit,
        secondLaunch: (UserMeV2, String) -> Unit,
    ) {
        val token = viewModel.repoContainer.preferencesRepo.accessToken
        val user = (viewModel.myProfileDetail.value as Data<*>).value as? UserMeV2
        if (token == null || user == null) {
            @Suppress("UNCHECKED_CAST")
            (showSheetState as MutableState<Boolean>).value = true
            return
        }
        if (useSecond) secondLaunch(user, token) else firstLaunch(user, token)
    }
}
