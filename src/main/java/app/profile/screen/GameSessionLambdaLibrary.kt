package app.profile.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.gamemap.GameMapScreen
import app.login.SignInViewModel
import androidx.compose.runtime.Composable

// GameSessionLambda's game map destination, left out of the build (see README): it shows
// app.gamemap.GameMapScreen with a GameMapViewModel of this package, which stand neither in the
// tree nor in a library, and nothing calls it.

/**
 * Unlike the profile routes, the inner and host controllers are passed separately here. The
 * SignInViewModel is still scoped to the back stack entry.
 */
internal fun gameMapDestination(
    navController: NavController,
    hostNavController: NavController,
    padding: PaddingValues,
    gameMapViewModel: GameMapViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: SignInViewModel = hiltViewModel()
    GameMapScreen(navController, hostNavController, viewModel, padding, gameMapViewModel)
}
