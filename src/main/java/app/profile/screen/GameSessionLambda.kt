/*
 * Builds the game map navigation destination and the row content for each game session in a lazy
 * list. The destination resolves a SignInViewModel through Hilt during composition. It forwards
 * both controllers, the padding and the map view model to GameMapScreen. Each row looks up its
 * session by index and binds the join and delete actions to that session, so the handlers receive
 * the row's own session.
 */
package app.profile.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.gamemap.GameMapScreen
import app.login.SignInViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.groups.DeleteSessionClick
import app.groups.GameSessionItem
import app.groups.JoinSessionClick
import app.theme.AppSpacing
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

internal fun gameMapDestination(
    navController: NavController,
    hostNavController: NavController,
    padding: PaddingValues,
    gameMapViewModel: GameMapViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: SignInViewModel = hiltViewModel()
    GameMapScreen(navController, hostNavController, viewModel, padding, gameMapViewModel)
}

/**
 * list must hold an entry for every index the lazy list requests. The click wrappers are built
 * again on each composition because nothing remembers them.
 */
internal fun gameSessionItem(
    list: List<GroupGameSessionResponse.GameSession>,
    data: Data<*>,
    onSelect: JoinSessionAction,
    onEdit: DeleteSessionAction,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val session = list[index]
    val modifier = Modifier
        .padding(vertical = 5.dp)
        .padding(horizontal = AppSpacing.horizontal)
    GameSessionItem(
        modifier,
        data,
        session,
        JoinSessionClick(onSelect, session),
        DeleteSessionClick(onEdit, session),
    )
}
