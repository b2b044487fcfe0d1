package ta

import androidx.compose.runtime.MutableState
import app.followrequest.FollowRequestsViewModel
import app.followrequest.RespondToFollowRequest
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.local.Data

/*
 * Maps the compiled build's shrunk names of package ta (the follow requests) onto the app's classes:
 * l_2 is FollowRequestsViewModel, i_2 the answer's coroutine RespondToFollowRequest, in its compiled
 * constructor form (the last argument, its continuation, is not used).
 */
typealias l_2 = FollowRequestsViewModel

@Suppress("UNCHECKED_CAST")
fun i_2(
    accept: Boolean, viewModel: FollowRequestsViewModel, request: FollowRequest, acceptedState: MutableState<*>,
    declinedState: MutableState<*>, continuation: Any?,
) = RespondToFollowRequest(accept, viewModel, request, acceptedState as MutableState<Data<*>>, declinedState as MutableState<Data<*>>)
