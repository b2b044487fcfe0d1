package app.gamemap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.game2.GameMapViewModel
import app.login.SignInViewModel
import androidx.compose.foundation.layout.PaddingValues

/**
 * The game map destination of a game session: the game's title (its intro panel) inside the
 * host's padding. The map itself is the AR game's GameMapActivity.
 */
@Composable
fun GameMapScreen(
    navController: NavController,
    hostNavController: NavController,
    viewModel: SignInViewModel,
    padding: PaddingValues,
    gameMapViewModel: GameMapViewModel,
) {
    val intro by gameMapViewModel.introPanelState.collectAsState()
    Box(Modifier.padding(padding)) {
        Text(intro.title)
    }
}
