package L

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import helpers.ComposeHelpers

/* Maps the compiled build's shrunk class L.e_2 onto the ComposeHelpers members that it names: j is itemGrid (the gallery's grid), x createHiltViewModelFactory (hiltViewModel's factory). */
object e_2 {
    fun j(padding: PaddingValues, navController: NavController, items: List<*>, objectId: Int, composer: Composer, changed: Int) =
        ComposeHelpers.itemGrid(padding, navController, items, objectId, composer, changed)

    fun x(owner: ViewModelStoreOwner, composer: Composer) = ComposeHelpers.createHiltViewModelFactory(owner, composer)
}

// ---- app.resultutil.AppScreens.mainScreen.

/** rememberNavController(navigators). */
fun e_2.M(navigators: Array<V3.O_2>, composer: Composer): androidx.navigation.NavHostController =
    app.compose.valueOf(composer) { androidx.navigation.compose.rememberNavController(*navigators) }
