package app.event.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.detail.DetailScreenContent
import app.detail.EventActionViewModel
import app.detail.ItemAction
import app.state.SystemBarsController
import app.support.DetailTopBar
import app.support.NavigateLambda
import app.support.rememberCategory
import app.ui.compose.DismissLambda
import app.ui.compose.FlagStateFactory
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.ui.scaffold.DetailScaffold
import app.ui.share.ShareConfirmLambda
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import ui.photoedit.DataEffects

/**
 * The event detail (main/action): the compiled build holds it as D6's EventDetailScreen, on
 * shrunk names; this is that screen on the app's own pieces.
 */
object ObjectEventScreens {

    /**
     * Loads the event [eventId] once, and shows it under its top bar, with the loading dialog of
     * its removal and, after it was created ([showConfirmDialog]), the offer of a post about it.
     */
    @Composable
    fun ObjectEventScreen(
        navHostController: NavHostController,
        viewModel: EventActionViewModel,
        eventId: Int,
        title: String?,
        systemUiController: SystemBarsController,
        showConfirmDialog: Boolean,
    ) {
        val eventState = viewModel.eventData.collectAsState()
        val actionState = viewModel.actionData.collectAsState()
        val userState = viewModel.userData().collectAsState()
        val locationState = viewModel.locationData().collectAsState()
        val scope = rememberCoroutineScope()
        val event = (eventState.value as Data<*>).value as? ObjectEventV2
        val dialogVisible = remember { mutableStateOf(false) }
        val expandedState = remember { mutableStateOf(false) }
        val actionHandler = com.bumptech.glide.c.C(viewModel, eventId, navHostController, "event_action", true)
        val category = rememberCategory(event?.categoryId)
        // Saved under the event's id, first from showConfirmDialog.
        val confirmDialogVisible = rememberSaveable(key = eventId.toString(), init = FlagStateFactory(showConfirmDialog, 1))

        LaunchedEffect(Unit) { ItemAction(viewModel, eventId, 0)() }
        // A removed event closes its screen.
        DataEffects.runDataEffect(actionState.value, { navHostController.popBackStack() })
        LoadingDialog(dialogVisible.value, DismissLambda(dialogVisible, 20))

        DetailScaffold(
            null, event?.getGallery()?.size, eventId, ItemAction(viewModel, eventId, 1),
            { alpha, onHeight ->
                DetailTopBar(
                    title ?: event?.title ?: "", alpha, onHeight, navHostController, false, eventId,
                    event?.canEdit == true, event?.canDestroy == true, NavigateLambda(navHostController, eventId, 3),
                    { dialogVisible.value = true; viewModel.removeObject(eventId) }, userState.value, event?.image,
                )
            },
            { detailScope, padding ->
                @Suppress("UNCHECKED_CAST")
                DetailScreenContent(
                    event, navHostController, category, actionHandler, title ?: "", dialogVisible, viewModel, eventId,
                    actionState as MutableState<Data<*>?>, userState as MutableState<Boolean>, expandedState,
                    locationState as MutableState<Location?>, eventState as MutableState<Data<*>>,
                )(detailScope, padding)
            },
            null,
        )
        com.bumptech.glide.c.c(actionHandler)

        // The offer needs both the saved flag and the loaded event, so it waits while the event loads.
        if (confirmDialogVisible.value && (eventState.value as Data<*>).isSuccess()) {
            ConfirmDialog(
                DismissLambda(confirmDialogVisible, 22),
                stringResource(2131886258),
                title ?: "",
                ShareConfirmLambda(scope, confirmDialogVisible, viewModel, event, navHostController, 2),
            )
        }
    }
}
