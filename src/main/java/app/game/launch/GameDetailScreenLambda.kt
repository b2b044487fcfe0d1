/*
 * Renders the game detail screen in one of three states and layers the reset and location dialogs
 * over it. While booleanState is true it shows the loading indicator and error retry for
 * dataState. Otherwise it shows the detail content when a response exists, or the generic
 * data-state content driven by gameStateHolder. The dialogs depend only on showSheetState and
 * locationState, so either can appear over any of these states.
 */
package app.game.launch

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.StateActionLambda
import app.location.LocationMapDialog
import androidx.navigation.NavController
import app.ui.dialog.ResetDialog
import app.components.LoadingIndicator as DataStateIndicator
import app.components.ErrorContent as DataStateRetry
import app.support.DetailScreenParams
import app.theme.AppSpacing
import ui.photoedit.CameraPermissionState
import ui.photoedit.PermissionActions
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import app.support.ScreenContent as DetailDataState
import cz.ixderen.arthur.ui.content.detail.DetailScreenLayoutScope

internal class GameDetailScreenLambda(
    private val response: GameDetailResponse?,
    private val navController: NavController,
    private val cameraState: CameraPermissionState,
    private val booleanState: MutableState<Boolean>,
    private val dataState: MutableState<Data<*>>,
    private val viewModel: GameDetailViewModel,
    private val index: Int,
    private val flagState: MutableState<Boolean>,
    private val showSheetState: MutableState<Boolean>,
    private val context: Context,
    private val gameStateHolder: MutableState<Data<*>>,
    private val progressState: MutableState<Boolean>,
    private val locationState: MutableState<Location.Success?>
) : @Composable (DetailScreenLayoutScope, PaddingValues) -> Unit {
    @Composable
    override fun invoke(screenScope: DetailScreenLayoutScope, innerPadding: PaddingValues) {
        // booleanState takes priority over response: while it is true the detail content is not
        // shown even when a response is present.
        if (booleanState.value) {
            Box(Modifier.fillMaxSize().padding(top = AppSpacing.contentTopPadding)) {
                DataStateIndicator(data = dataState.value)
                // Retry goes to the view model through ViewModelActionLambda with case 1; the
                // missing-response path below uses case 2.
                DataStateRetry(data = dataState.value, onRetry = ViewModelActionLambda(viewModel, index, 1))
            }
        } else {
            if (response != null) {
                // The layout, dialog and permission objects are built anew on each recomposition,
                // and camera permission is read here and passed down as a plain Boolean.
                GameDetailScreenLambdaContent(
                    screenScope,
                    navController,
                    response,
                    DetailScreenParams(navController, index, flagState, showSheetState, 1),
                    GameDetailContentLambdaLayout(index, viewModel, response, context, navController, flagState, showSheetState, gameStateHolder, progressState, locationState),
                    LaunchDialogLambda(index, viewModel, response, context, flagState, showSheetState, gameStateHolder, progressState, locationState),
                    PermissionActions(cameraState, 3),
                    cameraState.isGranted()
                )
            } else {
                // Without a response, gameStateHolder drives the generic content and retry uses
                // case 2; innerPadding is forwarded only on this path.
                DetailDataState(gameStateHolder.value, ViewModelActionLambda(viewModel, index, 2), "", innerPadding)
            }
        }
        if (showSheetState.value) {
            // Remembered with no key, so the dismiss callback keeps the first showSheetState it
            // captured for as long as this dialog stays in the composition.
            val onDismiss = remember { StateActionLambda(showSheetState, 23) }
            ResetDialog(onDismiss, navController)
        }
        val location = locationState.value
        if (location != null) {
            val latLng = location.toLatLng()
            // The map dialog shows only while locationState holds a Success value; the remembered
            // dismiss callback receives that same state holder.
            val onDismiss = remember { LocationStateLambda(locationState) }
            LocationMapDialog(latLng, onDismiss)
        }
        // The photo sheet that cameraState opens (com.bumptech.glide.c.c) waits for
        // com/bumptech/glide/AppUiScreens.kt, left out of the build.
    }
}
