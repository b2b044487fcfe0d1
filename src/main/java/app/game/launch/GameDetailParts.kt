package app.game.launch

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import android.content.Context
import androidx.navigation.NavController
import app.callbacks.StateCallbackLambda
import app.map.MapComposables
import app.player.GameAvailability
import app.support.DetailScreenParams
import app.support.ExpandableText
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.appColors
import app.util.GalleryItemV2Image
import com.google.android.gms.maps.model.LatLng
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.ui.content.detail.DetailScreenLayoutScope
import ui.photoedit.CameraPermissionState
import ui.photoedit.PermissionActions

/** The detail's launch with a fresh start or in a group, under the name the screen's content gives it. */
internal typealias GameDetailContentLambdaLayout = SurveyLaunchLambda

/** ActionLambda (load, stop, or drop and reload the detail) as the retry the status views take. */
class ViewModelActionLambda(private val viewModel: GameDetailViewModel, private val gameId: Int, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionLambda(viewModel, gameId, kind)()
    }
}

/** Whether the app may use the camera, which the detail's photo sheet leads to. */
@Composable
fun CameraPermissionState.isGranted(): Boolean =
    ContextCompat.checkSelfPermission(LocalContext.current, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/** Hides the detail's map dialog. */
class LocationStateLambda(private val state: MutableState<Location.Success?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/**
 * The user's state in the game, read from this device: [inProgress] holds whether the game's
 * files and progress are here (it was launched and not ended), and [stopping] is cleared.
 */
fun refreshGameStop(context: Context, scope: DetailScreenLayoutScope, inProgress: MutableState<Boolean>, stopping: MutableState<Boolean>) {
    inProgress.value = GameAvailability.isGameAvailable(context, scope.gameId.toString())
    stopping.value = false
}

/**
 * The loaded detail in its scroll: the stop and refresh the screen offers, the detail's sections
 * (GameDetailContentLambda) with the user's progress read from the game's saved state, and the
 * choice between going on and starting again when a game is in progress.
 */
@Composable
internal fun GameDetailScreenLambdaContent(
    scope: DetailScreenLayoutScope,
    navController: NavController,
    response: GameDetailResponse,
    params: DetailScreenParams,
    layout: GameDetailContentLambdaLayout,
    callbacks: LaunchDialogLambda,
    actions: PermissionActions,
    showCamera: Boolean,
) {
    val context = LocalContext.current
    val inProgress = scope.inProgress.value
    val saved = remember(inProgress) { if (inProgress) GameFilesHelper(context).getSavedState(scope.gameId.toString()) else null }
    val achieved = remember { mutableStateOf<Int?>(null) }
    val currentStop = remember { mutableStateOf<Int?>(null) }
    val choice = remember { mutableStateOf(false) }
    // Progress shows only while the game is in progress here.
    achieved.value = if (inProgress) saved?.achievedPanels?.size ?: 0 else null
    currentStop.value = if (inProgress) saved?.currentStop else null
    Column(Modifier.fillMaxSize().verticalScroll(scope.headerState).padding(top = scope.headerOffset)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
            Spacer(Modifier.weight(1f))
            if (inProgress) TextButton(onClick = scope.stop) { Text(stringResource(R.string.game_stop)) }
            TextButton(onClick = scope.refresh) { Text(stringResource(R.string.game_refresh)) }
        }
        GameDetailContentLambda(scope, response, layout, callbacks, actions, showCamera, params, achieved, currentStop, choice).invoke(this)
    }
    if (choice.value) {
        val startAgain = remember(layout) { StateCallbackLambda(layout, achieved, choice, 16) }
        AlertDialog(
            onDismissRequest = { choice.value = false },
            title = { Text(stringResource(R.string.game_in_progress)) },
            confirmButton = { TextButton(onClick = { choice.value = false; callbacks(false) }) { Text(stringResource(R.string.game_continue)) } },
            dismissButton = { TextButton(onClick = { startAgain(false) }) { Text(stringResource(R.string.game_start_again)) } },
        )
    }
}

/**
 * The game's picture, name, description and the user's progress, and its launches: playing alone
 * (asking first whether to go on when a game is in progress) and playing in a group.
 */
@Composable
internal fun GameDetailHeader(
    headerOffset: Dp,
    response: GameDetailResponse,
    achieved: Int?,
    currentStop: Int?,
    headerState: ScrollState,
    onLaunchChoice: StateCallbackLambda,
    launch: LaunchDialogLambda,
    photoActions: PermissionActions,
    showCamera: Boolean,
) {
    val game = response.game
    Column(Modifier.fillMaxWidth()) {
        game?.firstGalleryItem?.let { GalleryItemV2Image(it, Modifier.fillMaxWidth().height(200.dp)) }
        Column(Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
            Text(game?.nazev.orEmpty(), color = appColors.textPrimary, style = AppTypography.HEADLINE_LARGE)
            if (achieved != null) {
                Text(
                    stringResource(R.string.game_progress, achieved, response.gamepanels.count { it.visible }, currentStop ?: 1),
                    color = appColors.textSecondary,
                    style = AppTypography.caption,
                )
            }
            GameDetailActionRow({ if (achieved != null) onLaunchChoice(null) else launch(false) }, { onLaunchChoice(true) })
        }
    }
}

/** The game's launches side by side: playing alone ([onPlay]) and playing in a group ([onPlayInGroup]). */
@Composable
internal fun GameDetailActionRow(onPlay: () -> Unit, onPlayInGroup: () -> Unit) {
    Row(Modifier.padding(top = 12.dp)) {
        Button(onClick = onPlay) { Text(stringResource(R.string.game_play)) }
        Spacer(Modifier.width(12.dp))
        OutlinedButton(onClick = onPlayInGroup) { Text(stringResource(R.string.game_play_in_group)) }
    }
}

/** The game's description, difficulty and its stops in the order they are played. */
@Composable
internal fun GameDetailInfo(modifier: Modifier, response: GameDetailResponse) {
    val game = response.game
    Column(modifier.fillMaxWidth()) {
        if (!game?.obsah.isNullOrBlank()) ExpandableText(Modifier, game!!.obsah)
        game?.difficulty?.let { difficulty ->
            val label = when (difficulty) {
                1 -> stringResource(R.string.detail_track_difficulty_easy)
                2 -> stringResource(R.string.detail_track_difficulty_moderate)
                3 -> stringResource(R.string.detail_track_difficulty_hard)
                else -> difficulty.toString()
            }
            Text(stringResource(R.string.game_difficulty, label), Modifier.padding(top = 12.dp), color = appColors.textPrimary, style = AppTypography.body)
        }
        val stops = response.gamepanels.filter { it.visible }.sortedWith(app.sorting.PanelComparator(4))
        Text(pluralStops(stops.size), Modifier.padding(top = 12.dp), color = appColors.textPrimary, style = AppTypography.body)
        stops.forEachIndexed { index, stop ->
            Text(stringResource(R.string.kmg_position, index + 1) + ": " + stop.name, color = appColors.textSecondary, style = AppTypography.caption)
        }
    }
}

@Composable
private fun pluralStops(count: Int): String =
    LocalContext.current.resources.getQuantityString(R.plurals._DiscoverableObjectsQuantity, count, count)

/** Where the game starts: its address and a map with the first stop's pin. */
@Composable
internal fun GameDetailLocation(modifier: Modifier, address: String, location: LatLng?) {
    Column(modifier.fillMaxWidth()) {
        Text(stringResource(R.string.game_location), color = appColors.textPrimary, style = AppTypography.body)
        Text(address, color = appColors.textSecondary, style = AppTypography.caption)
        if (location != null) {
            Spacer(Modifier.height(8.dp))
            MapComposables.pointMap(
                Modifier.fillMaxWidth().aspectRatio(2f).clip(RoundedCornerShape(16.dp)),
                location.latitude, location.longitude, MapPinSetupAction(location), false, 12.0,
            )
        }
    }
}
