package app.ui.photoedit

import androidx.compose.runtime.Composable
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.CoroutineScope
import ui.photoedit.DataEffects

/* ui.photoedit.DataEffects' effects under the names that the follower rows (app.chart.PlaceContentLambda) call. */

/** Runs [onSuccess] each time [data] becomes a success. */
@Composable
fun DataLoadEffect(data: Data<*>, onSuccess: suspend (Any?) -> Unit) = DataEffects.runDataEffect(data, onSuccess)

/** Runs [onError] each time [data] turns into an error. */
@Composable
fun DataErrorEffect(data: Data<*>, onError: suspend CoroutineScope.(DataError?) -> Unit) = DataEffects.dataStateEffect(data, onError)
