/*
 * Builds the new group session screen as one lazy list: a name field, a header, a checkable row
 * per group, the groups' loading and error rows, and a create slot. The view model holds the
 * groups and the create result, both collected as state. The screen remembers the name and the
 * chosen group ids itself. The create slot reads the name, the ids and the result, and a data
 * effect on that result pops back to the sessions list.
 */
package app.groupgame.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.cache2.ConfigPresets
import app.cache2.Invalid
import app.cache2.LoadPageContinuation
import app.cache2.PasswordState
import app.components.ErrorContent
import app.ui.compose.ComposeSlotLambda
import app.ui.compose.MultiContentLambda
import app.grouplist.GroupListHandler
import app.groups.GroupCheckedChange
import app.profile.screen.groupListItem
import app.components.LoadingIndicator
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import kotlinx.coroutines.CoroutineScope
import ui.photoedit.DataEffects

/** The "group_game_new_session?gameId=" destination: a new group session of the game. */
object GroupGamesScreens {

    /**
     * A name, checked as the app's required text fields are (ConfigPresets' validator), and the
     * user's groups that play it (each a row of ComposeScreenLambda's groupListItem); the compiled
     * build's create button (ComposeSlotLambda's branch 5) sends the session once it has both
     * (MultiContentLambda's variant 4), and the sessions list is shown again (it reloads as it opens).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(navController: NavHostController, gameId: Int, viewModel: GroupGamesViewModel) {
        val groups by viewModel.groupsState.collectAsState()
        val created by viewModel.createState.collectAsState()
        val context = LocalContext.current
        val name = remember { PasswordState(mutableStateOf(""), false) }
        val config = remember { ConfigPresets(7) }
        // Keyed on viewModel and gameId, so opening the screen for another game rebuilds the
        // create action.
        val create = remember(viewModel, gameId) { MultiContentLambda(viewModel, gameId, 4) }
        // Holds ids rather than group objects, so a reload of groupsState keeps the checks on
        // groups whose ids did not change.
        val chosen = remember { mutableStateListOf<Int>() }
        // Runs once when the screen enters composition. The error row retries by calling the same
        // loadGroups.
        LaunchedEffect(Unit) { viewModel.loadGroups() }
        // Re-runs the name check on every edit, as the group creation form does.
        LaunchedEffect(name.text.value) {
            (LoadPageContinuation(name, config, context, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        // Pops without a route, back to whichever screen opened this one.
        DataEffects.runDataEffect(created, { navController.popBackStack() }, true)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.new_game_session)) },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.back)) }
                    },
                )
            },
        ) { padding ->
            val groupList = (groups.value as? GameGroupsListResponse)?.groups.orEmpty()
            // A tap on a group's row checks or unchecks it, as its checkbox does.
            val onGroupClick = remember { GroupListHandler { group -> GroupCheckedChange(chosen, group)(group.id !in chosen) } }
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(AppSpacing.medium)) {
                item {
                    // A tap on Create before the name is valid lets the field show its check's message.
                    val error = name.error.value.takeIf { name.touched.value } as? Invalid
                    // takeIf gives null until the field is touched, and the safe cast gives null
                    // for any error that is not Invalid. In both cases isError is false and no
                    // supporting text is set.
                    OutlinedTextField(name.text.value, { name.text.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.session_name)) },
                        isError = error != null, supportingText = error?.let { { Text(it.message) } }, singleLine = true)
                }
                item { Text(stringResource(R.string.session_groups), Modifier.padding(top = AppSpacing.medium), color = appColors.textPrimary, style = AppTypography.body) }
                // One item per group. A tap calls onGroupClick, which passes whether the id is
                // absent. With chosen [1], tapping group 3 adds it, giving [1, 3], and tapping it
                // again removes it, giving [1].
                items(groupList.size, itemContent = groupListItem(groupList, onGroupClick, chosen))
                item {
                    // These rows come after the group items, so loading and error messages show
                    // below whatever list is present.
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        LoadingIndicator(Modifier, groups)
                        ErrorContent(Modifier, groups, viewModel::loadGroups)
                    }
                }
                // The slot is invoked as a plain function with the item scope, currentComposer and
                // changed flags 0.
                item { ComposeSlotLambda(name, create, chosen, created, 5)(this, currentComposer, 0) }
            }
        }
    }
}
