package app.event.screens

import D6.AppUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.detail.EventActionViewModel
import app.state.SystemBarsController

/**
 * The event detail (main/action): the compiled build's D6.AppUtils.EventDetailScreen.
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
        AppUtils.EventDetailScreen(navHostController, viewModel, eventId, title, systemUiController, showConfirmDialog, currentComposer, 0)
    }
}
