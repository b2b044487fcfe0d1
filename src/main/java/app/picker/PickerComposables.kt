// PickerComposables written from its caller (app.search.MultiCaseLambda's case 16): the compiled build's body is not in the tree.
package app.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.entries.RouteFrame

/** A picker's model: nothing of it is read. */
class PickerModel

/** The made-up holder of a picker's route. */
object PickerComposables {
    /** The picker's route: its back bar; nothing tells what [id], [model] and [selection] show. */
    fun Picker(id: Int, navController: NavController, model: PickerModel, selection: Int?, composer: Composer, changed: Int) =
        runComposable(composer, 0) { RouteFrame(navController as NavHostController, Modifier) }
}
