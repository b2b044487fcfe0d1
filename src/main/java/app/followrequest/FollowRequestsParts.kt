/*
 * The follow requests screen's parts: a top bar that pops back, the request list, accept and
 * reject buttons and a loading indicator for an animated visibility scope, an error picker and the
 * auto-confirm switch. FollowRequestsContent casts its State-held data to typed Data and hands the
 * list one row builder per request.
 */
package app.followrequest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.FollowRequestsResponse
import kotlinx.coroutines.CoroutineScope

// The pieces of the follow requests screen that FollowRequestsKt.kt calls.

@Composable
fun FollowRequestsTopBar(navHostController: NavHostController) {
    TopBarTitle(navigateBack = { navHostController.popBackStackSafely() }, title = stringResource(R.string.follow_requests_title))
}

/** The list of requests, each row answering through [scope] and reloading the lists when answered. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FollowRequestsContent(
    viewModel: FollowRequestsViewModel,
    followRequests: State<Data<*>>,
    myProfileDetail: State<Data<*>>,
    repository: State<Data<*>>,
    navHostController: NavHostController,
    scope: CoroutineScope,
    paddingValues: PaddingValues
) {
    // Unchecked cast: nothing is checked here, so a State holding another Data type fails only
    // where its value is used.
    val myProfile = myProfileDetail as State<Data<UserMeV2>>
    // The list gets the profile's current value, while each row gets the State itself and reads it
    // as it composes.
    FollowRequestsList(
        followRequests.value as Data<FollowRequestsResponse>, paddingValues, myProfile.value, viewModel,
        repository.value as Data<Unit>
    ) { request -> FollowRequestItemContent(navHostController, viewModel, myProfile, scope)(request) }
}

/**
 * ActionButtonContent gets 0 here and 1 for the reject button, the only difference between the
 * two.
 */
@Composable
fun AnimatedVisibilityScope.AcceptRequestButton(enabled: Boolean, onAction: (Boolean) -> Unit) =
    with(ActionButtonContent(enabled, onAction, 0)) { invoke() }

@Composable
fun AnimatedVisibilityScope.RejectRequestButton(enabled: Boolean, onAction: (Boolean) -> Unit) =
    with(ActionButtonContent(enabled, onAction, 1)) { invoke() }

@Composable
fun AnimatedVisibilityScope.LoadingIndicator() = with(AnimatedVisibilityContent.spacerVariant) { invoke() }

/** The error of whichever answer failed, accept first. */
@Composable
fun ErrorContent(acceptState: Data<Unit>, rejectState: Data<Unit>) =
    app.components.ErrorContent(data = if (acceptState.isError()) acceptState else rejectState)

/**
 * The switch shows [checked] only, so a toggle appears once the caller passes the new value back.
 */
@Composable
fun AutoConfirmSwitch(checked: Boolean, viewModel: FollowRequestsViewModel) =
    Switch(checked, onCheckedChange = { viewModel.setFriendsAutoConfirm(it) })
