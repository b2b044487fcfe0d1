/*
 * Builds the follow-requests screen in Compose. The root composable collects the view model's
 * request list, profile and profile-update flows as Compose State, and passes them through a
 * Scaffold to the screen content. The list view shows loading and error states for the request
 * data, a row that toggles friends auto-confirm through the view model, and then either one row
 * per request or an empty-list message once the data has loaded. Each request row swaps its accept
 * and reject buttons for spinners according to their own Data states. prefetchFollowers clears
 * cached follow data and rebinds the request flow.
 */
package app.followrequest

import app.common.Avatar
import app.common.SectionDivider
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ErrorContent as ErrorState
import app.components.LoadingIndicator as LoadingState
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.FollowRequestsResponse
import ui.photoedit.DataEffects
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.Typography
import app.ui.screens.UiHelpers

/**
 * Root Follow Requests content
 */
@Composable
public fun FollowRequestsNavHost(
    navHostController: NavHostController,
    viewModel: FollowRequestsViewModel
) {
    // The State holders, not their values, are passed down, so each child reads the latest
    // emission and recomposes when it changes.
    val followRequests = viewModel.followRequests.collectAsState()
    val repository = viewModel.repository.collectAsState()
    val myProfileDetail = viewModel.myProfileDetail.collectAsState()
    // The remembered scope stays the same across recompositions and is cancelled when this
    // composable leaves composition; it is handed on to FollowRequestsContent.
    val lifecycleOwner = rememberCoroutineScope()

    // The default data load goes through DataEffects with the current repository state, not as a
    // direct call on each recomposition.
    // A saved change reloads the profile: the details kept for the session are the old ones, and
    // are asked for again.
    DataEffects.runDataEffect(repository.value, { viewModel.removeCacheEntry("my_profile_v2_detail"); viewModel.reloadProfiles() })

    // The Scaffold's content lambda receives the padding taken by the top bar; FollowRequestsList
    // applies it to its outer column so the list is not drawn under the bar.
    Scaffold(
        topBar = { FollowRequestsTopBar(navHostController) },
        content = { paddingValues ->
            FollowRequestsContent(
                viewModel,
                followRequests,
                myProfileDetail,
                repository,
                navHostController,
                lifecycleOwner,
                paddingValues
            )
        }
    )
}

/**
 * Renders one pending request. onAction is passed unchanged to both buttons, so the Boolean each
 * one sends is decided inside those buttons, while acceptState and rejectState drive each button's
 * own visibility and spinner.
 */
@Composable
public fun FollowRequestItem(
    request: FollowRequest,
    onAction: (Boolean) -> Unit,
    navController: NavHostController,
    acceptState: Data<Unit>,
    rejectState: Data<Unit>
) {
    Column(
        modifier = Modifier
            .clickable(onClick = OpenProfileAction(navController, request))
            .padding(AppSpacing.itemPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A request without fromUser gives Avatar a null url.
            val url = request.fromUser?.profileImageUrl
            Avatar(Modifier.size(56.dp).clip(CircleShape), url)

            Spacer(Modifier.width(12.dp))
            // A missing user renders as an empty name rather than failing.
            val userName = request.fromUser?.fullName ?: ""
            val textColor = appColors.textPrimary
            // Weight 1 gives the name the width left after the 56dp avatar, two 12dp spacers and
            // the two 42dp boxes; a single ellipsized line keeps long names from pushing the
            // buttons off the row.
            Text(
                userName,
                Modifier.weight(1.0F),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.body
            )
            // The action buttons are enabled only while no action is in progress
            val currentValue = acceptState.isEmpty() && rejectState.isEmpty()

            // The fixed 42dp box holds both the button and the spinner centred in one spot, so
            // swapping between them does not shift the row; both can be on screen while one fades
            // out and the other fades in.
            Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = rejectState.isActionButtonVisible(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // currentValue is false while either action is not empty, so reject cannot be
                    // pressed while an accept is still running, and the reverse holds for accept.
                    RejectRequestButton(currentValue, onAction)
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = rejectState.isLoading(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    LoadingIndicator()
                }
            }
            Spacer(Modifier.width(12.dp))
            Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = acceptState.isActionButtonVisible(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    AcceptRequestButton(currentValue, onAction)
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = acceptState.isLoading(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    LoadingIndicator()
                }
            }
        }

        // Shown when either action has failed; ErrorContent receives both states.
        AnimatedVisibility(visible = acceptState.isError() || rejectState.isError()) {
            ErrorContent(acceptState, rejectState)
        }
    }
}

/**
 * The padding parameter is the Scaffold padding and is applied to the outer column. Each row comes
 * from the acceptStates slot, so the caller decides how a request is drawn and which Data it uses.
 * mutualRequests holds the auto-confirm update state.
 */
@Composable
public fun FollowRequestsList(
    followRequests: Data<FollowRequestsResponse>,
    lifecycleOwner: PaddingValues,
    myProfile: Data<UserMeV2>,
    viewModel: FollowRequestsViewModel,
    mutualRequests: Data<Unit>,
    acceptStates: @Composable (FollowRequest) -> Unit
) {
    // Recomputed only when the profile Data changes; a profile that has not loaded counts as off,
    // and setFriendsAutoConfirm returns without sending anything in that case.
    val friendsAutoConfirm = remember(myProfile) { myProfile.value?.friendsAutoConfirm == true }
    Column(modifier = Modifier.fillMaxSize().padding(lifecycleOwner)) {
        SectionDivider()
        // Both receive the request Data and sit above the auto-confirm row.
        LoadingState(Modifier.padding(top = AppSpacing.sectionTop), followRequests)
        ErrorState(Modifier.padding(top = AppSpacing.sectionTop), followRequests)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { viewModel.setFriendsAutoConfirm(!friendsAutoConfirm) })
                .padding(AppSpacing.itemPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(2131886445),
                Modifier.weight(1.0F),
                color = appColors.textPrimary,
                style = Typography.body
            )
            Box(modifier = Modifier.width(48.dp), contentAlignment = Alignment.Center) {
                // The switch shows while the update is idle or has succeeded, and the spinner
                // while it loads; in any other state neither child is visible and the 48dp box
                // stays blank.
                androidx.compose.animation.AnimatedVisibility(
                    visible = mutualRequests.isSuccess() || mutualRequests.isEmpty(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    AutoConfirmSwitch(friendsAutoConfirm, viewModel)
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = mutualRequests.isLoading(),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    LoadingIndicator()
                }
            }
        }
        SectionDivider()

        val matches = followRequests.value
        // A missing response falls back to an empty list. The list and the empty-list text are
        // drawn only on success, so while loading or after an error only the state views above
        // appear.
        val items: List<FollowRequest> = matches?.requests ?: emptyList()
        if (followRequests.isSuccess()) {
            if (items.isNotEmpty()) {
                LazyColumn {
                    this.items(items) { request -> acceptStates(request) }
                }
            } else {
                Text(
                    stringResource(2131886446),
                    Modifier.padding(top = AppSpacing.sectionTop).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.body
                )
            }
        }
    }
}

/**
 * Drops the cached follow data and reloads the follow requests.
 */
public fun prefetchFollowers(
    viewModel: FollowRequestsViewModel,
    myProfileDetail: State<Data<UserMeV2>>
) {
    // This entry is removed before observeFollowRequests is called, so the source bound below is
    // created after it is gone.
    viewModel.removeCacheEntry("follow_requests")
    val lifecycleScope = viewModel.repoContainer.profileRepo.observeFollowRequests()
    // bindSource is called on a flow from inside the view model's scope, as in
    // setFriendsAutoConfirm, and with(viewModel) supplies that receiver here.
    with(viewModel) { followRequests.bindSource(lifecycleScope) }

    // With no loaded profile the id is null and the per-user entries are left in place.
    val myId = myProfileDetail.value.value?.id
    if (myId != null) {
        // The keys embed the id; an id of 42 clears "followers_for_42" and "followings_for_42".
        viewModel.removeCacheEntry("followers_for_$myId")
        viewModel.removeCacheEntry("followings_for_$myId")
    }
}
