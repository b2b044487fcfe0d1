/*
 * Holds the group sessions screen's top bar and its empty-list text. The bar's back arrow pops the
 * back stack. Its add action runs NavigateLambda with the game's id and kind 4. The text uses the
 * secondary color, with the same medium padding the rows use.
 */
package app.groupgame.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.support.NavigateLambda
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.R

/** The group sessions screen's top bar: back, and a new session of the game. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameSessionsTopBar(navController: NavHostController, gameId: Int) {
    // The back icon passes null as its content description, unlike the add icon, which carries the
    // new_game_session string.
    TopAppBar(
        title = { Text(stringResource(R.string.group_game_sessions)) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, null) }
        },
        actions = {
            IconButton(onClick = NavigateLambda(navController, gameId, 4)) {
                // NavigateLambda is built anew on each recomposition from the controller, this
                // gameId and kind 4, and is handed over directly as the click handler.
                Icon(Icons.Filled.Add, stringResource(R.string.new_game_session))
            }
        },
    )
}

/** Stands in the session list while the game has no group sessions. */
@Composable
fun NoGroupGamesText() {
    // Fills the width with medium padding, so the text takes the place a list row would take.
    Text(
        stringResource(R.string.no_group_games),
        Modifier.fillMaxWidth().padding(AppSpacing.medium),
        color = appColors.textSecondary,
        style = AppTypography.body,
    )
}
