/*
 * Shows one game group with its members, a user search, pull-to-refresh and a leave action, all
 * driven by GroupViewModel's streams. GroupScreen collects those streams and mirrors the member
 * and search results into holders that it hands to GroupUsersScreenContent. It loads the group on
 * entry, on a pull, and when the search text is cleared. Leaving goes through a confirmation
 * dialog to leaveGroup, and the screen pops itself when DataEffects reacts to that result.
 * GroupMemberRow draws each member, and for each non-owner GroupContentLayout offers a role toggle
 * whose checked state flips only when DataEffects reacts to the edit action's result.
 */
package app.game.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.PaddingValues
import cz.ixderen.arthur.data.model.response.SearchUserForGroupResponse
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.theme.AppSpacing
import app.theme.appColors
import coil.compose.AsyncImage
import app.theme.Typography
import app.ui.dialogs.ConfirmationDialog
import ui.photoedit.DataEffects
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun GroupScreen(
    navHostController: NavHostController,
    viewModel: GroupViewModel,
    groupId: Int,
    title: String
) {
    // groupJob feeds the member list and groupData carries the leave result; each is read as
    // Compose state, so a new emission recomposes the screen.
    val jobState by viewModel.groupJob.collectAsState()
    val dataState by viewModel.groupData.collectAsState()
    val pendingAction by viewModel.pendingAction.collectAsState()

    // Acts as the pull-refresh "refreshing" flag for both the pull state and the indicator; it is
    // handed to GroupUsersScreenContent, and nothing in this function sets it.
    val drawerState = remember { mutableStateOf(false) }
    var showLeaveDialog by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }

    var refreshTime by remember { mutableLongStateOf(System.currentTimeMillis()) }
    var isRefreshing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The member list and the user search (GroupUsersScreenContent): an edit of the search text
    // starts a search once typing has paused (DelayedFlagCoroutine, SearchQueryCoroutine), and
    // clearing it lists the members again, fetched anew so that people just added show.
    val searchText = remember { mutableStateOf("") }
    val searchFieldState = remember { mutableStateOf<Any?>(null) }
    // Bumping this number restarts the search effect keyed on it, which cancels a search still
    // waiting and starts a fresh one.
    val searchVersion = remember { mutableIntStateOf(0) }
    val isSearching = remember { mutableStateOf(false) }
    val searchResults by viewModel.searchResults.collectAsState()
    val groupDetailState = remember { mutableStateOf(Data.empty<GameGroupDetailResponse>()) }
    val searchResultState = remember { mutableStateOf(Data.empty<SearchUserForGroupResponse>()) }
    // These holders are overwritten on every recomposition with the latest collected values, so
    // the content reads current data without collecting the flows itself.
    @Suppress("UNCHECKED_CAST")
    groupDetailState.value = jobState as Data<GameGroupDetailResponse>
    @Suppress("UNCHECKED_CAST")
    searchResultState.value = searchResults as Data<SearchUserForGroupResponse>
    // The two coroutine objects are invoked with this effect's scope in this order, after the flag
    // is reset, so the restart on a new version also cancels their work.
    LaunchedEffect(searchVersion.intValue) {
        isSearching.value = false
        DelayedFlagCoroutine(isSearching)(this)
        SearchQueryCoroutine(viewModel, groupId, isSearching, searchText)(this)
    }
    // Keyed on the blank/non-blank boolean, this effect runs only when the text crosses that line,
    // not on every keystroke; the text starts blank, so it also runs on first composition,
    // alongside the Unit-keyed load below.
    LaunchedEffect(searchText.value.isBlank()) {
        if (searchText.value.isBlank()) {
            // Drops the entry under the same "group_<id>" key that loadGroup passes to cachedFlow,
            // so the reload that follows does not reuse the stored result.
            viewModel.removeCacheEntry("group_$groupId")
            viewModel.loadGroup(groupId)
        }
    }

    // A pull calls loadGroup directly, while the indicator's spinning depends only on drawerState.
    val pullState = rememberPullRefreshState(
        drawerState.value,
        { viewModel.loadGroup(groupId) }
    )
    LaunchedEffect(Unit) {
        viewModel.loadGroup(groupId)
    }

    // Runs on first composition and again on each change of refreshTime, each time setting
    // isRefreshing back to false.
    LaunchedEffect(refreshTime) {
        isRefreshing = false
    }

    // The effect restarts on every change of the flag, but only a change to true clears the query
    // and reloads.
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            searchQuery = ""
            viewModel.loadGroup(groupId)
        }
    }

    // Leaves the screen once the action result arrives
    DataEffects.runDataEffect(dataState, {
        // dataState is the collected groupData, which leaveGroup binds, so this callback is tied
        // to the leave request.
        navHostController.popBackStack()
    })

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showLeaveDialog = true }) {
                        Icon(Icons.Filled.ExitToApp, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .pullRefresh(pullState)
        ) {
            // The Scaffold padding is already applied to the Box, so the content is given empty
            // PaddingValues.
            GroupUsersScreenContent(searchText, searchFieldState, searchVersion, searchResultState, groupDetailState,
                pullState, scope, viewModel, groupId, navHostController, drawerState)(PaddingValues())
            // Placed after the content inside the Box, so it is drawn on top of the list at the
            // top centre.
            PullRefreshIndicator(
                refreshing = drawerState.value,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    // Confirmation dialog
    if (showLeaveDialog) {
        // Arguments are positional: modifier, title, the message with the group title filled in,
        // the confirm label and the cancel label; the trailing lambda is the confirm action.
        ConfirmationDialog(
            Modifier,
            stringResource(R.string.leave_group_title),
            stringResource(R.string.leave_group_message, title),
            stringResource(R.string.leave),
            stringResource(R.string.cancel)
        ) {
            // The dialog is hidden before the request starts, so it never stays open while the
            // request runs.
            showLeaveDialog = false
            viewModel.leaveGroup(groupId)
        }
    }
}

@Composable
fun GroupContentLayout(
    dataState: Data<*>,
    userEditAction: () -> Unit,
    isOwner: Boolean
) {
    // Both children are centred in the same fixed 110x48 box, so swapping the spinner and the
    // checkbox does not change the row's layout.
    Box(
        modifier = Modifier.size(width = 110.dp, height = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // Loading indicator
        AnimatedVisibility(
            visible = dataState.isLoading(),
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            CircularProgressIndicator()
        }

        // Action toggle, shown once the action is available
        AnimatedVisibility(
            visible = dataState.isActionButtonVisible(),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            // The value passed to onCheckedChange is ignored; the checkbox shows isOwner, which
            // changes only when the row's DataEffects callback flips it.
            Checkbox(
                checked = isOwner,
                onCheckedChange = { userEditAction() }
            )
        }
    }
}

@Composable
fun GroupMemberRow(
    user: GameGroupDetailResponse.GroupUser,
    onAction: () -> Unit,
    scope: CoroutineScope,
    viewModel: GroupViewModel,
    groupId: Int,
) {

    // Not keyed on user, so the request state survives a change of user, while isOwnerState below
    // is recreated for each new user.
    val dataStateHolder: MutableState<Data<*>> = remember { mutableStateOf(Data.empty<Any>()) }
    var dataState by dataStateHolder
    // Any non-null role starts the toggle as checked, for example "admin"; "owner" rows never show
    // the toggle at all.
    val isOwnerState = remember(user) { mutableStateOf(user.groupRole != null) }
    var isOwner by isOwnerState

    // Each time DataEffects runs this callback for the edit result, the toggle inverts, so the
    // checkbox changes only after the request answers.
    DataEffects.runDataEffect(dataState, {
        isOwner = !isOwner
    })

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onAction)
            .padding(horizontal = AppSpacing.medium, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            user.profileImageUrl, null,
            Modifier.size(56.dp).clip(CircleShape),
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = when {
                // Owners get a localized suffix after their name, separated by a space.
                user.groupRole == "owner" -> user.fullName.plus(" ").plus(stringResource(R.string.owner))
                else -> user.fullName
            },
            modifier = Modifier.weight(1f),
            color = appColors.textDark,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.body
        )

        // The owner gets no toggle, so the owner role cannot be switched from this row.
        if (user.groupRole != "owner") {
            GroupContentLayout(
                dataState = dataState,
                userEditAction = GroupUserEditAction(scope, viewModel, user, groupId, isOwnerState, dataStateHolder),
                isOwner = isOwner
            )
        }
    }
}
