package Ba

// Ba.j_2 is app.search.ScreenLambda: its kind 17 restarts the home header's content
// (app.resultutil.AppScreens.homeHeaderContent), and its kind 11 draws the main screen's content on
// the outer and tab nav controllers (ComposeSlotLambda's branch 8).
typealias j_2 = app.search.ScreenLambda

/** ScreenLambda's kind 11 (the main screen's content) on the tab and outer nav controllers, the system bars and the sign-in prompt's state, as ComposeSlotLambda's branch 8 holds them. */
fun j_2(tabs: Any?, navController: Any?, systemBars: Any?, signInVisible: Any?) = app.search.ScreenLambda(
    tabs as androidx.navigation.NavController, navController as androidx.navigation.NavController,
    systemBars as app.state.SystemBarsController, signInVisible as androidx.compose.runtime.MutableState<*>,
)

/** The restart of the see-all list of a search's events (app.resultutil.AppScreens.appNavHost). */
fun A_2(
    navController: androidx.navigation.NavHostController, systemBars: app.state.SystemBarsController, query: String?,
    viewModel: app.home.items.HomeViewModelFactory, placeId: Int, changed: Int,
): (androidx.compose.runtime.Composer, Int) -> Any? =
    { composer, _ -> app.resultutil.AppScreens.appNavHost(navController, systemBars, query, viewModel, placeId, composer, E0.q_2.W(changed or 1)) }

/** The restart of the main screen (app.resultutil.AppScreens.mainScreen). */
fun l_2(
    systemBars: app.state.SystemBarsController, navController: androidx.navigation.NavHostController, viewModel: app.navigation.NavigationViewModel, changed: Int,
): (androidx.compose.runtime.Composer, Int) -> Any? =
    { composer, _ -> app.resultutil.AppScreens.mainScreen(systemBars, navController, viewModel, composer, E0.q_2.W(changed or 1)) }
