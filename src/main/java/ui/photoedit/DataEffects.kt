package ui.photoedit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.follow.ShowSnackBarErrorRef
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What screens do with a request's [Data]: run a step once it succeeds, show its error in the app's
 * snackbar, and leave the screen.
 */
object DataEffects {
    /** The app's snackbar, shown by the main scaffold; data errors appear there. */
    @JvmField
    val snackbarHostState = SnackbarHostState()

    /** Shows the error's message in the app's snackbar; a null error shows nothing. */
    @JvmStatic
    fun showGlobalSnackBarError(scope: CoroutineScope, error: DataError?) {
        if (error != null) scope.launch { snackbarHostState.showSnackbar(error.message) }
    }

    @JvmStatic
    fun showError(scope: CoroutineScope, error: DataError?) = showGlobalSnackBarError(scope, error)

    /**
     * Navigates up from the screen shown (its entry at least started): a second call goes up again
     * from the screen that the first revealed, as the map picker's Choose does (map, then address picker).
     */
    @JvmStatic
    fun navigateUpIfNotShown(navController: NavController) {
        if (navController.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            navController.navigateUp()
        }
    }

    /**
     * Runs [onSuccess] with the value each time [data] becomes a success; with [showError], each
     * error it turns into is shown in the app's snackbar.
     */
    @Composable
    @JvmStatic
    fun <T> runDataEffect(data: Data<T>?, onSuccess: suspend (T) -> Unit, showError: Boolean = false) {
        val currentOnSuccess by rememberUpdatedState(onSuccess)
        LaunchedEffect(data) {
            @Suppress("UNCHECKED_CAST")
            if (data != null && data.isSuccess()) currentOnSuccess(data.value as T)
        }
        if (showError) {
            @Suppress("UNCHECKED_CAST")
            dataStateEffect(data, ShowSnackBarErrorRef.showSnackBarErrorRef as suspend CoroutineScope.(DataError?) -> Unit)
        }
    }

    /** Runs [onError] with the error each time [data] turns into an error. */
    @Composable
    @JvmStatic
    fun dataStateEffect(data: Data<*>?, onError: suspend CoroutineScope.(DataError?) -> Unit) {
        val currentOnError by rememberUpdatedState(onError)
        LaunchedEffect(data) {
            if (data != null && data.isError()) currentOnError(data.error)
        }
    }

    /** Runs [block] each time [data] changes, the first state included; the block reads the data itself. */
    @Composable
    @JvmStatic
    fun OnDataChanged(data: Data<*>?, block: suspend () -> Unit) {
        val current by rememberUpdatedState(block)
        LaunchedEffect(data) { current() }
    }

    /** runDataEffect in the compiled call's form: [onSuccess] a suspend lambda of the value. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun onData(data: Data<*>?, onSuccess: Any, showError: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.compose.runComposable(composer, 0) { runDataEffect(data as Data<Any?>?, onSuccess as suspend (Any?) -> Unit, showError) }

    /** onData under the name the home feed's suggestions call it by. */
    @JvmStatic
    fun dataEffect(data: Data<*>?, onSuccess: Any, showError: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        onData(data, onSuccess, showError, composer, changed, defaults)
}
