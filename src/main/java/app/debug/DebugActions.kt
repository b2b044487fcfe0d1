package app.debug

import V3.B_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import helpers.ComposeHelpers
import refs.ApiSwitchAction

/**
 * The developer options' content as its host (DebugContentHost) calls it: the hand-driven
 * ComposeHelpers.developerOptionsContent on the current composer, with no group of its own, so that
 * a restart reaches the content's own group. [onToggleServer] is the screen's server switch.
 */
@Composable
@NonRestartableComposable
fun DebugActions(
    navController: B_2,
    data: Data<*>,
    location: Location,
    listLocation: Location,
    arLocation: Location,
    onForceRefresh: () -> Unit,
    listener: (Boolean) -> Unit,
    isDefaultApi: Boolean,
    onToggleServer: () -> Unit,
) = ComposeHelpers.developerOptionsContent(
    navController, data, location, listLocation, arLocation, onForceRefresh, listener, isDefaultApi,
    onToggleServer as ApiSwitchAction, currentComposer, 0,
)
