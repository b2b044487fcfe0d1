// Maps the names under which the compiled build's restart lambdas of app.search reach this
// package's composables and states: a MutableState and a Data without their type arguments, and
// the search results called with the restart's Composer.
package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.compose.runComposable

typealias Z_2 = MutableState<*>
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

/** SearchScreens.drawSearchResults on the Composer of a restart lambda (ScreenLambda2 kind 0). */
fun drawSearchResults(navController: NavController, data: Data?, paddingValues: PaddingValues, query: String, composer: Composer, changed: Int) =
    runComposable(composer, changed) { SearchScreens.drawSearchResults(navController, data, paddingValues, query) }

/** StateFlow's update of its value from any state (its private updateState(null, value)): the value's setter. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.m(expected: Any?, value: T) {
    this.value = value
}

/** Data's shared empty value, which its companion keeps private: Data.empty(). */
val cz.ixderen.arthur.data.model.local.Data.Companion.empty: Data get() = cz.ixderen.arthur.data.model.local.Data.empty<Any?>()
