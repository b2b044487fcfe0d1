/*
 * Bundles the debug screen's inputs into one object whose invoke composes DebugActions with them
 * in a fixed order, so callers can hold the bundle and call it as a composable.
 */
package app.debug

import V3.B_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location

class DebugContentHost(
    private val navController: B_2,
    private val data: Data<*>,
    private val location: Location,
    private val listLocation: Location,
    private val arLocation: Location,
    private val onForceRefresh: () -> Unit,
    private val listener: (Boolean) -> Unit,
    private val isDefaultApi: Boolean,
    private val onToggleServer: () -> Unit
) {
    /**
     * Being non-restartable, it is not recomposed on its own, only together with its caller.
     */
    @Composable
    @NonRestartableComposable
    operator fun invoke() {
        DebugActions(
            navController, data, location, listLocation, arLocation,
            onForceRefresh, listener, isDefaultApi, onToggleServer
        )
    }
}
