// DropdownSelector written from its caller (app.search.ScreenLambda2's kind 7): the compiled build's body is not in the tree.
package app.dropdown

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.state.LoadingState
import cz.ixderen.arthur.data.model.local.Data

/** A lazy list's items: each of the two data while it loads or fails; nothing of [navController] is used. */
class DropdownSelector(
    private val first: Data<*>?,
    private val second: Data<*>?,
    private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { LoadingState(Modifier, first) }
        scope.item { LoadingState(Modifier, second) }
    }
}
