// DetailActions.open written from its caller (app.ui.compose.MultiActionLambda's kind 15): the compiled build's body is not in the tree.
package detail

import androidx.navigation.NavHostController
import app.navigation.navigateToDetail

object DetailActions {
    /** Opens the detail of the id [id] (app.navigation's navigateToDetail), when there is one. Nothing tells the role of [item] or the last two arguments. */
    fun open(item: DetailItem, id: Int?, navController: NavHostController, third: Any?, fourth: Any?) {
        if (id != null) navController.navigateToDetail(id)
    }
}
