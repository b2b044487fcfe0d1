/*
 * When checkLogout is set and loggedInState reads false, shows a logged-out snackbar. showSnackbar
 * suspends until the snackbar is dismissed, so invoke only returns after that.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class LogoutSignalCoroutine(
    private val checkLogout: Boolean,
    private val snackbarHost: SnackbarHostState,
    private val loggedInState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (checkLogout) {
            if (!loggedInState.value) {
                snackbarHost.showSnackbar(message = "Byli jste odhlášeni")
            }
        }
    }
}
