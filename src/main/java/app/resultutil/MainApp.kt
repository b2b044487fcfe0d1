package app.resultutil

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.map.RouteNavigator
import app.navigation.NavigationViewModel
import app.navigation.SearchHeaderContent
import app.state.SystemBarsController
import app.theme.appColors
import app.ui.compose.DispatchContentLambda
import app.ui.dialogs.ConfirmationDialog
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

// The bottom tabs in DispatchContentLambda's ids: 0 home, 1 map, 2 creation, 3 profile, 4 menu.
private val tabLabels = intArrayOf(R.string.main_tab_home, R.string.main_tab_map, R.string.main_tab_create, R.string.main_tab_profile, R.string.main_tab_menu)

/**
 * The main screen (route "main"): the tab routes (main/home, main/map, main/profile, main/menu) in
 * their own nav host under a bottom bar. A tab's screens open the other routes on [navController].
 * Creation and the profile need a session; without one the bar asks to log in, which opens the
 * sign-up choices (register), themselves offering to log in.
 */
@Composable
fun MainApp(systemBars: SystemBarsController, navController: NavHostController, viewModel: NavigationViewModel) {
    val tabsController = rememberNavController()
    val loggedIn = viewModel.sessionFlow.collectAsState()
    val sessionState = remember { mutableStateOf(loggedIn.value) }
    sessionState.value = loggedIn.value
    val me = remember { mutableStateOf(Data.empty<UserMeV2>()) }
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        viewModel.myProfileDetail.collect { me.value = it as Data<UserMeV2> }
    }
    // A sign-in loads the user's profile, which the creation tab waits for.
    LaunchedEffect(loggedIn.value) { if (loggedIn.value) viewModel.reloadProfiles() }
    val askLogin: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Kept with the tabs' controller, which is restored when main comes back (after a sign-in, say).
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val onTab = remember(navController, tabsController) {
        DispatchContentLambda(navController, tabsController, sessionState, me, askLogin, selectedTab, 3)
    }
    Scaffold(
        containerColor = appColors.background,
        bottomBar = { MainBottomBar(Modifier, selectedTab.intValue, onTab) }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            NavHost(tabsController, "main/home", builder = SearchHeaderContent(navController, systemBars))
        }
    }
    if (askLogin.value) {
        ConfirmationDialog(
            title = stringResource(R.string.main_login_needed_title),
            text = stringResource(R.string.main_login_needed_text),
            confirmText = stringResource(R.string.main_login),
            dismissText = stringResource(R.string.main_login_later)
        ) { confirmed ->
            askLogin.value = false
            if (confirmed) RouteNavigator(24, navController)()
        }
    }
}

/** The bottom bar: the tabs, [selected] marked; a tap hands the tab's id to [onTab] (DispatchContentLambda's kind 3). */
@Composable
fun MainBottomBar(modifier: Modifier, selected: Int, onTab: (Int) -> Unit) {
    NavigationBar(modifier, containerColor = appColors.background) {
        tabLabels.forEachIndexed { id, label ->
            NavigationBarItem(selected == id, { onTab(id) }, icon = {}, label = { Text(stringResource(label)) })
        }
    }
}
