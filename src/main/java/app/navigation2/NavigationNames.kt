// Maps the compiled build's made-up names of androidx.navigation (its NavController, and the
// navigator provider and graph navigator that StoreHolder, a copy of NavGraphBuilder's constructor,
// reads) onto the library's classes.
package app.navigation2

import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import kotlin.reflect.KClass

typealias NavController = androidx.navigation.NavController

typealias ServiceProvider = NavigatorProvider

typealias SessionKey = NavGraphNavigator

typealias ViewModelHandle = Navigator<*>

/** NavigatorProvider's get(KClass): the navigator of that class. */
fun <T : Navigator<*>> NavigatorProvider.lookup(navigatorClass: KClass<T>): T = getNavigator(navigatorClass.java)

/** NavController.navigate(route, navOptions) in its compiled default-argument form (the mask names the defaults). */
fun androidx.navigation.NavController.Companion.navigate(controller: NavController, route: String, navOptions: androidx.navigation.NavOptions?, mask: Int) =
    controller.navigate(route, navOptions)
