/*
 * Builds the creation screen: a top bar whose back button pops the navigation stack, and a column
 * of three option rows. Each row's click is a CreationNavigationAction with the same controller
 * and onBack, told apart only by its index.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.map3.SearchOptionItem
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.R

/** The creation screen's top bar: back, and the Create tab's title. */
@Composable
fun SettingsTopBar(navController: NavHostController) {
    // The back action is a function reference, so each tap calls popBackStackSafely on the same
    // controller.
    TopBarTitle(Modifier.statusBarsPadding(), navController::popBackStackSafely, stringResource(R.string.main_tab_create))
}

/**
 * The creation screen's options: a new post, place or event, each opened by CreationNavigationAction
 * (0, 1, 2) after [onBack].
 */
@Composable
fun DebugScreensContent(nav: NavHostController, onBack: () -> Unit) {
    // The status bar padding is applied first, so the top offset is added below the status bar.
    Column(Modifier.statusBarsPadding().padding(top = app.theme.AppSpacing.topBarOffset)) {
        // Keep each index matched to its row's text and icon, because it is the only argument that
        // differs among the three actions.
        SearchOptionItem(text = stringResource(R.string.creation_post), icon = R.drawable.ic_mode_edit_24dp, onClick = CreationNavigationAction(onBack, nav, 0))
        SearchOptionItem(text = stringResource(R.string.creation_place), icon = R.drawable.ic_location_marker, onClick = CreationNavigationAction(onBack, nav, 1))
        SearchOptionItem(text = stringResource(R.string.creation_event), icon = R.drawable.ic_field_date, onClick = CreationNavigationAction(onBack, nav, 2))
    }
}
