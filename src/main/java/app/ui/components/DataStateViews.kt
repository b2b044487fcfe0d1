package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data
import ui.photoedit.DataEffects

/*
 * The request-state views under the names the event screen uses, mapped onto app.components; and
 * the snackbar that the app's data errors go to, on a screen outside the main scaffold.
 */

@Composable
fun DataLoadingIndicator(modifier: Modifier = Modifier, data: Data<*>?) = LoadingIndicator(modifier, data)

@Composable
fun DataErrorView(modifier: Modifier = Modifier, data: Data<*>?) = ErrorContent(modifier, data)

/** Shows the app's snackbar (DataEffects.snackbarHostState), where data errors appear, at the screen's foot. */
@Composable
fun DataErrorHandler() {
    Box(Modifier.fillMaxSize().navigationBarsPadding(), contentAlignment = Alignment.BottomCenter) {
        SnackbarHost(DataEffects.snackbarHostState)
    }
}
