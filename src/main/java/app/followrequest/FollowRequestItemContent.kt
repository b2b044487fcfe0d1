/*
 * Builds one follow-request row. It keeps separate accept and decline result states and passes
 * each current result, with a prefetchFollowers action, to DataEffects.runDataEffect. The row gets
 * a ChartLambda, built from the scope, view model, request and both states, as its respond
 * callback.
 */
package app.followrequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.ui.compose.ChartLambda
import ui.photoedit.DataEffects
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Item content of a follow request list entry, rendered by [FollowRequestItem]. */
class FollowRequestItemContent(
    private val navigator: NavController,
    private val viewModel: FollowRequestsViewModel,
    private val dataState: State<Data<UserMeV2>>,
    private val onAction: CoroutineScope,
) {
    @Composable
    operator fun invoke(followRequest: FollowRequest) {
        // remember without keys keeps these states while this call stays in composition, so
        // results survive recomposition; both start as Data.empty.
        val acceptResult = remember { mutableStateOf<Data<*>>(Data.empty<Unit>()) }
        val declineResult = remember { mutableStateOf<Data<*>>(Data.empty<Unit>()) }
        DataEffects.runDataEffect(acceptResult.value, { prefetchFollowers(viewModel, dataState) })
        DataEffects.runDataEffect(declineResult.value, { prefetchFollowers(viewModel, dataState) })
        // A new ChartLambda is built on every recomposition and is given the MutableState holders
        // themselves rather than their values.
        val onRespond = ChartLambda(onAction, viewModel, followRequest, acceptResult, declineResult)
        // The casts assume ChartLambda is a (Boolean) -> Unit and navigator is a
        // NavHostController; if not, composition throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        FollowRequestItem(followRequest, onRespond as (Boolean) -> Unit, navigator as androidx.navigation.NavHostController, acceptResult.value as Data<Unit>, declineResult.value as Data<Unit>)
    }
}
