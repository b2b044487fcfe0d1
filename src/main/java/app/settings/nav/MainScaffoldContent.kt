/*
 * Wraps the profile scaffold as a callable that takes padding values, so it can serve as a
 * scaffold's content lambda. Each call reads the three state holders, which ties recomposition to
 * their changes. The given padding values are ignored; only a top padding of TopBarHeight is
 * applied. The refresh action hands the view model the state holders themselves.
 */
package app.settings.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.profile.ProfileScaffold
import app.profile.ProfileTopBar
import app.toolbar.TopBarHeight
import app.settings.nav.ResultOf as Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

/** Scaffold content of the profile screen; the scaffold's padding values are not applied, only the top bar height. */
class MainScaffoldContent(
    private val navController: NavHostController,
    private val showBottomBar: Boolean,
    private val isReady: MutableState<Boolean>,
    private val userState: MutableState<Data<String, String>?>,
    private val profileState: MutableState<Data<Unit, UserMeV2>?>,
    private val viewModel: ProfileViewModel,
    private val listState: MutableState<*>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading .value inside the composable makes Compose redraw the scaffold whenever any of
        // these three states changes.
        val isReadyValue = isReady.value
        val userStateValue = userState.value
        val profileStateValue = profileState.value
        ProfileScaffold(
            Modifier.padding(top = TopBarHeight), navController, isReadyValue, userStateValue, {
                ProfileTopBar(navController, viewModel, it)
            },
            showBottomBar, {
                // Passing the MutableState objects instead of their values lets onRefresh read the
                // ready flag and list content current at the time of the tap.
                viewModel.onRefresh(isReady, listState)
            }, profileStateValue
        )
    }
}
