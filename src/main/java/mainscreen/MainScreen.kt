// Written from its caller (app.resultutil.AppScreens.mainScreen); the compiled build's bodies are not in the tree.
package mainscreen

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.navigation.NavigationViewModel
import app.resultutil.MainBottomBar
import app.ui.compose.DispatchContentLambda
import homestate.permissions
import kotlinx.coroutines.CoroutineScope

/** The main screen's saved states' first values: the sign-in prompt hidden, the permissions not yet asked, the first tab. */
object MainScreenStates {
    val signInVisible: () -> Any? = { mutableStateOf(false) }

    val permissionsAsked: () -> Any? = { mutableStateOf(false) }

    val selectedTab: () -> Any? = { mutableIntStateOf(0) }
}

/** On entry with a session: asks once, through [launcher], for the view model's permissions (the location ones). */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PermissionsEffect(
    launcher: ActivityResultLauncher<Any?>, viewModel: NavigationViewModel, asked: MutableState<*>, session: MutableState<*>, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (session.value == true && asked.value != true) {
        (asked as MutableState<Boolean>).value = true
        launcher.launch(viewModel.permissions.toTypedArray())
    }
}

/** The permissions' answer: once one is granted, the view model fetches the location again. */
class PermissionsResult(private val viewModel: NavigationViewModel) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if ((result as Map<*, *>).values.any { it == true }) viewModel.forceLocationRefresh()
        return Unit
    }
}

/** On each change of the session: once it is on, the sign-in prompt is hidden; the selected tab tells nothing more. */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SessionEffect(session: MutableState<*>, selectedTab: MutableIntState, signInVisible: MutableState<*>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (session.value == true) (signInVisible as MutableState<Boolean>).value = false
}

/** The loaded profile: nothing of it or of the nav controller tells what follows it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileLoadedEffect(navController: NavHostController, completion: Any?): suspend (Any?) -> Unit = {}

/** The bottom bar over the tabs' nav host, as app.resultutil.MainApp draws it (DispatchContentLambda's kind 3 on its tabs); the density tells nothing more. */
class MainScreenBottomBar(
    @Suppress("unused") private val density: Density,
    private val selectedTab: MutableIntState,
    private val navController: NavHostController,
    private val tabsController: NavHostController,
    private val session: MutableState<*>,
    private val profile: MutableState<*>,
    private val signInVisible: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        val onTab = remember(navController, tabsController) {
            DispatchContentLambda(navController, tabsController, session, profile, signInVisible, selectedTab, 3)
        }
        MainBottomBar(Modifier, selectedTab.intValue, onTab)
    }
}
