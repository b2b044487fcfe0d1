package app.map.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.map.RouteNavigator
import app.maplayer.MapLayerViewModel
import app.theme.AppSpacing
import app.theme.Typography
import app.theme.appColors
import app.ui.dialogs.ConfirmationDialog
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import app.chart.TrackPolylineLambda
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.map.MapComposables
import app.map2.MapViewModel
import app.map2.TrackRouteLambda
import app.map3.MapSystemBarsEffect
import app.state.SystemBarsController
import app.toolbar.NavigationIconBox
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import ui.photoedit.DataEffects

object LayoutUtils {
    /**
     * The map of one track ([trackId]): its route drawn in the track's colour, with the camera
     * fitted around it, and the way back. A failed load offers a retry.
     */
    @Composable
    fun TrackMapLayout(navController: NavController, systemBars: SystemBarsController, trackId: Int, viewModel: MapViewModel) {
        val data by viewModel.scope.collectAsState()
        val density = LocalDensity.current
        val isDark = isSystemInDarkTheme()
        LaunchedEffect(systemBars, remember(systemBars, isDark) { MapSystemBarsEffect(systemBars, isDark) })
        LaunchedEffect(trackId) { TrackRouteLambda(viewModel, trackId, 1)() }
        val track = (data.value as? TrackDetailResponse)?.track
        Box(Modifier.fillMaxSize()) {
            if (track != null) {
                val padding = remember(density) { with(density) { 32.dp.toPx() }.toDouble() }
                val latitude = track.lat?.toDoubleOrNull() ?: 0.0
                val longitude = track.lng?.toDoubleOrNull() ?: 0.0
                MapComposables.polylineMap(Modifier.fillMaxSize(), latitude, longitude, TrackPolylineLambda(data, padding), true)
            }
            LoadingIndicator(data = data)
            ErrorContent(Modifier.align(Alignment.Center), data, TrackRouteLambda(viewModel, trackId, 1))
            NavigationIconBox(Modifier.statusBarsPadding(), { DataEffects.navigateUpIfNotShown(navController) })
        }
    }

    /** The menu route's hand-driven call (ComposeRouteDestination 28), run on its composer. */
    @JvmName("layoutContentOn")
    fun LayoutContent(navController: NavHostController, viewModel: MapLayerViewModel, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        runComposable(composer, 0) { LayoutContent(navController, viewModel, systemBars) }

    /**
     * The Menu tab (route main/menu): its entries, each opening its page through RouteNavigator.
     * With a session it offers the follow requests, the user's groups, logging out and deleting the
     * account (asked first); without one, logging in. Developer options are listed once the
     * settings show them, and to testers and admins, who hold the rights to them.
     */
    @Composable
    fun LayoutContent(navController: NavHostController, viewModel: MapLayerViewModel, systemBars: SystemBarsController) {
        val loggedIn by viewModel.sessionFlow.collectAsState()
        val settings by viewModel.settings.collectAsState()
        val me by viewModel.myProfileDetail.collectAsState()
        val user = me.value as? UserMeV2
        val askDelete = remember { mutableStateOf(false) }
        val isDark = isSystemInDarkTheme()
        val background = appColors.background
        LaunchedEffect(systemBars, isDark) { systemBars.setSystemBarsColor(background, !isDark) }
        LaunchedEffect(loggedIn) { if (loggedIn) viewModel.reloadProfiles() }
        Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.main_tab_menu), Modifier.padding(AppSpacing.medium), style = Typography.TITLE_LARGE)
            MenuEntry(R.string.settings, RouteNavigator(19, navController))
            MenuEntry(R.string.menu_leaderboard, RouteNavigator(18, navController))
            if (loggedIn) MenuEntry(R.string.follow_requests_title, RouteNavigator(20, navController))
            if (loggedIn) MenuEntry(R.string.groups) { navController.navigate("groups") }
            MenuEntry(R.string.menu_about, RouteNavigator(21, navController))
            MenuEntry(R.string.menu_privacy_policy, RouteNavigator(25, navController))
            if (settings.isDeveloperOptionsVisible || user?.isTester == true || user?.isAdmin == true) {
                MenuEntry(R.string.game_map_developer, RouteNavigator(1, navController))
            }
            if (loggedIn) {
                MenuEntry(R.string.menu_logout) { viewModel.logout() }
                MenuEntry(R.string.menu_delete_account) { askDelete.value = true }
            } else {
                MenuEntry(R.string.main_login, RouteNavigator(3, navController))
            }
        }
        if (askDelete.value) {
            ConfirmationDialog(
                title = stringResource(R.string.menu_delete_account),
                text = stringResource(R.string.menu_delete_account_text),
                confirmText = stringResource(R.string.delete),
                dismissText = stringResource(R.string.cancel),
            ) { confirmed ->
                askDelete.value = false
                if (confirmed) viewModel.deleteAccount()
            }
        }
    }

    @Composable
    private fun MenuEntry(label: Int, onClick: () -> Any?) {
        Text(
            stringResource(label),
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = AppSpacing.medium, vertical = 14.dp),
            color = appColors.textDark,
            style = Typography.body,
        )
        HorizontalDivider(color = appColors.backgroundDivider)
    }
}
