// Maps the compiled build's made-up holder of app.drawer (DrawerLayoutHelper, which a restart
// lambda calls with its Composer) onto the composables the tree builds under other names.
package app.drawer

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.ui.dialog.ConfirmDialog

object DrawerLayoutHelper {
    /** The yes/no dialog (app.ui.dialog.ConfirmDialog), app.search.ScreenLambda kind 7. */
    fun ExternalPlaceHost(onDismiss: () -> Unit, title: String, text: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ConfirmDialog(onDismiss, title, text, onConfirm) }
}

/**
 * The main screen's content (app.search.ScreenLambda kind 11, which hands the tabs' controller
 * first and the outer one second): the tabs' own nav host, [tabs], on the main tabs' graph, whose
 * screens open the other routes on [navController], as MainApp draws it.
 */
fun DrawerLayoutHelper.HeaderContent(tabs: androidx.navigation.NavController, navController: androidx.navigation.NavController, systemBars: app.state.SystemBarsController, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        androidx.navigation.compose.NavHost(tabs as androidx.navigation.NavHostController, "main/home", builder = app.navigation.SearchHeaderContent(navController as androidx.navigation.NavHostController, systemBars))
    }
