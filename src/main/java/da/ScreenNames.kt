package da

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.navigation.NavigationViewModel
import mainscreen.MainScreenBottomBar
import mainscreen.MainScreenStates
import mainscreen.PermissionsEffect
import mainscreen.ProfileLoadedEffect
import mainscreen.SessionEffect

// Maps the compiled build's shrunk names of package da (app.resultutil.AppScreens.mainScreen's) onto
// the main screen's view model and its pieces (package mainscreen).

/** The main screen's view model, app.resultutil.MainApp's: o() its session, e the signed-in profile. */
typealias j_2 = NavigationViewModel

fun j_2.o() = sessionFlow

val j_2.e get() = myProfileDetail

/** The loaded profile's effect. */
fun e_2(navController: NavHostController, completion: Any?) = ProfileLoadedEffect(navController, completion)

/** The entry's effect (the permissions), as the effect block (hb.e_2) that the hand-driven code runs. */
@Suppress("UNCHECKED_CAST")
fun f_2(launcher: ActivityResultLauncher<Any?>, viewModel: NavigationViewModel, asked: MutableState<*>, session: MutableState<*>, completion: Any?): hb.e_2 =
    object : hb.e_2 {
        private val effect = PermissionsEffect(launcher, viewModel, asked, session, completion) as (Any?, Any?) -> Any?

        override fun h(p1: Any?, p2: Any?): Any? = effect(p1, p2)
    }

/** The session's effect, as the effect block (hb.e_2) that the hand-driven code remembers. */
@Suppress("UNCHECKED_CAST")
fun g_2(session: MutableState<*>, selectedTab: MutableIntState, signInVisible: MutableState<*>, completion: Any?): hb.e_2 =
    object : hb.e_2 {
        private val effect = SessionEffect(session, selectedTab, signInVisible, completion) as (Any?, Any?) -> Any?

        override fun h(p1: Any?, p2: Any?): Any? = effect(p1, p2)
    }

/** The bottom bar. */
fun h_2(
    density: Density, selectedTab: MutableIntState, navController: NavHostController, tabsController: NavHostController,
    session: MutableState<*>, profile: MutableState<*>, signInVisible: MutableState<*>,
) = MainScreenBottomBar(density, selectedTab, navController, tabsController, session, profile, signInVisible)

/** The saved states' initialisers: x the sign-in prompt, y the permissions asked, z the selected tab. */
object i_2 {
    val x = MainScreenStates.signInVisible
    val y = MainScreenStates.permissionsAsked
    val z = MainScreenStates.selectedTab
}
