package app.followrequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import ui.photoedit.DataEffects
import app.ui.compose.ChartLambda
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.local.Data
import xb.e_2

/** Item content of a follow request list entry, rendered by [FollowRequestItem]. */
class FollowRequestItemContent(
    private val navigator: NavController,
    private val viewModel: FollowRequestsViewModel,
    private val dataState: MutableState<Data>,
    private val onAction: e_2,
) {
    @Composable
    operator fun invoke(followRequest: FollowRequest) {
        // Each item keeps its own accept and decline results. They are remembered across
        // recompositions and start again from Data.empty when the item leaves composition.
        val acceptResult = remember { mutableStateOf(Data.empty) }
        val declineResult = remember { mutableStateOf(Data.empty) }
        // Each result gets its own handler. Both handlers are given the list-wide dataState.
        DataEffects.runDataEffect(acceptResult.value, ListenerCallbackMarker(viewModel, dataState, null))
        DataEffects.runDataEffect(declineResult.value, ContentBinding(viewModel, dataState, null))
        // This is rebuilt on every recomposition. It carries both result states, so a response can
        // fill the matching one.
        val onRespond = ChartLambda(onAction, viewModel, followRequest, acceptResult, declineResult)
        FollowRequestItem(followRequest, onRespond, navigator, acceptResult.value, declineResult.value)
    }
}
