/*
 * Holds two group screens: a pull-to-refresh list of the user's groups, and a form that creates a
 * group. The list collects GroupsViewModel.groupsState, and one remembered refresh serves the
 * first load, the pull gesture and the error retry. The form re-validates its name field on every
 * edit and shows errors only once the field is touched. It sends the name through
 * CreateGroupAction and, when the request's data effect hands back a Group, navigates to that
 * group's screen.
 */
package app.game.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.cache2.ConfigPresets
import app.cache2.Invalid
import app.cache2.LoadPageContinuation
import app.cache2.PasswordState
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.map.RouteNavigator
import app.ui.callbacks2.SwitchLambda
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import kotlinx.coroutines.CoroutineScope
import ui.photoedit.DataEffects

/**
 * The user's groups (the "groups" destination): each opens its group screen, the top bar's add
 * action opens "create_group", and pulling down reloads them as CompositeLambda kind 27 does.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun GroupsScreen(navController: NavHostController, viewModel: GroupsViewModel) {
    // Collected as Compose state, so the list, the error content and both loading indicators
    // recompose on each new value.
    val groups by viewModel.groupsState.collectAsState()
    // Remembered per view model, so the launch effect, the pull state and the error retry all
    // share one lambda instance.
    val refresh = remember(viewModel) {
        {
            viewModel.removeCacheEntry("groups")
            // with(viewModel) brings the view model's members into scope, so bindSource resolves
            // as one of them and is applied to groupsState with the repository's flow.
            with(viewModel) { groupsState.bindSource(repoContainer.groupsRepo.observeGroups()) }
        }
    }
    // Each visit reloads, so a group created meanwhile is listed.
    LaunchedEffect(Unit) { refresh() }
    // The indicator spins while the current value reports loading. A pull runs the same refresh as
    // the launch effect.
    val pullState = rememberPullRefreshState(groups.isLoading(), refresh)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.groups)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.back)) }
                },
                actions = {
                    IconButton(onClick = { RouteNavigator(4, navController)() }) {
                        Icon(Icons.Filled.Add, stringResource(R.string.create_group))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding).pullRefresh(pullState)) {
            // This is null until a GameGroupsListResponse arrives, for example while loading or
            // after an error. So a response with zero groups shows the no_groups text, while no
            // response shows an empty list.
            val list = (groups.value as? GameGroupsListResponse)?.groups
            LazyColumn(Modifier.fillMaxSize()) {
                if (list != null && list.isEmpty()) item { Text(stringResource(R.string.no_groups), Modifier.padding(AppSpacing.medium), color = appColors.textSecondary) }
                // orEmpty gives zero rows while list is null. The item content is applied straight
                // to this LazyListScope.
                SwitchLambda(list.orEmpty(), 9, navController)(this)
            }
            // The error content and the indicator are both pinned to the top center of the Box,
            // over the list. The error content gets refresh as its retry.
            ErrorContent(Modifier.align(Alignment.TopCenter), groups, refresh)
            PullRefreshIndicator(groups.isLoading(), pullState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * The "create_group" destination: a name, checked as the app's required text fields are
 * (ConfigPresets' validator), sent by CreateGroupAction; the new group's screen then replaces this
 * one (CreateGroupNavLambda).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateGroupScreen(navController: NavHostController, viewModel: CreateGroupViewModel) {
    val context = LocalContext.current
    val nameState = remember { PasswordState(mutableStateOf(""), false) }
    // One preset serves twice: as the validator's config, and as the field's keyboard options
    // through config.params.
    val config = remember { ConfigPresets(7) }
    val request by viewModel.requestJob.collectAsState()
    // Keyed on the text, so each edit cancels the running check and starts LoadPageContinuation on
    // the new value. The cast lets it run as a suspend block in this effect's scope.
    LaunchedEffect(nameState.text.value) {
        (LoadPageContinuation(nameState, config, context, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // The effect hands over the request's data untyped. It is cast to Group, so data of any other
    // type throws here.
    DataEffects.runDataEffect(request, { group ->
        group as GameGroupsListResponse.Group
        // The route is filled by plain string replacement. The name is Uri-encoded so that
        // characters like & or spaces cannot break the query: "A&B" becomes "A%26B". The id is an
        // Int and goes in as is.
        navController.navigate(
            "groups?groupId={groupId}&groupName={groupName}".replace("{groupId}", group.id.toString()).replace("{groupName}", Uri.encode(group.name)),
            navOptions(CreateGroupNavLambda),
        )
    }, true)
    // Remembered once, because it captures only nameState and viewModel, and both stay the same
    // for this screen.
    val create = remember { CreateGroupAction(nameState, viewModel) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.create_group)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.back)) }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(AppSpacing.medium)) {
            val error = nameState.error.value
            // An error is shown only when the field has been touched and the check returned
            // Invalid. A fresh, empty field stays unmarked even though it fails the check.
            val shown = nameState.touched.value && error is Invalid
            // Pressing Done on the keyboard runs the same create action as the button.
            OutlinedTextField(
                value = nameState.text.value,
                onValueChange = { nameState.text.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.group_name)) },
                isError = shown,
                supportingText = if (shown) ({ Text((error as Invalid).message) }) else null,
                keyboardOptions = config.params,
                keyboardActions = KeyboardActions(onDone = { create() }),
                singleLine = true,
            )
            // Disabled while the request is loading, so repeated taps cannot send a second create.
            Button(onClick = create, Modifier.padding(top = AppSpacing.medium), enabled = !request.isLoading()) {
                Text(stringResource(R.string.create))
            }
            // Shown centered under the button while the create request loads.
            LoadingIndicator(Modifier.align(Alignment.CenterHorizontally), request as Data<*>)
        }
    }
}
