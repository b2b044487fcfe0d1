package app.groupgame.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.grouplist.GroupListHandler
import app.groups.GroupCheckedChange
import app.profile.screen.groupListItem
import app.components.LoadingIndicator
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import ui.photoedit.DataEffects

/** The "group_game_new_session?gameId=" destination: a new group session of the game. */
object GroupGamesScreens {

    /**
     * A name and the user's groups that play it (each a row of ComposeScreenLambda's groupListItem);
     * the session is sent once it has both, and the sessions list is shown again (it reloads as it
     * opens).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(navController: NavHostController, gameId: Int, viewModel: GroupGamesViewModel) {
        val groups by viewModel.groupsState.collectAsState()
        val created by viewModel.createState.collectAsState()
        val name = remember { mutableStateOf("") }
        val chosen = remember { mutableStateListOf<Int>() }
        LaunchedEffect(Unit) { viewModel.loadGroups() }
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
                item { OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.session_name)) }, singleLine = true) }
                item { Text(stringResource(R.string.session_groups), Modifier.padding(top = AppSpacing.medium), color = appColors.textPrimary, style = AppTypography.body) }
                items(groupList.size, itemContent = groupListItem(groupList, onGroupClick, chosen))
                item {
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        LoadingIndicator(Modifier, groups)
                        ErrorContent(Modifier, groups, viewModel::loadGroups)
                    }
                }
                item {
                    Button(
                        onClick = { viewModel.createGameSession(gameId, name.value.trim(), chosen.toList()) },
                        modifier = Modifier.padding(top = AppSpacing.medium),
                        enabled = name.value.isNotBlank() && chosen.isNotEmpty() && !created.isLoading(),
                    ) { Text(stringResource(R.string.create)) }
                }
            }
        }
    }
}
