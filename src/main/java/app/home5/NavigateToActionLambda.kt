/*
 * Serves as a no-argument click callback that goes to the action detail screen. Each call builds
 * the route from the item's id and name at that moment. For example, id 5 and name "A B\n" give
 * "main/action?actionId=5&actionName=A%20B&showCreatedSheet=false". A null name becomes empty, and
 * showCreatedSheet is always false.
 */
package app.home5

import android.net.Uri
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlin.jvm.internal.Lambda

class NavigateToActionLambda(
    val navController: NavController,
    val item: ListItemContainer.ActionItem
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val actionId = this.item.data.id
        val actionName = this.item.data.name
        val route = "main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
            .replace("{actionId}", actionId.toString())
            .replace("{actionName}", Uri.encode(actionName?.replace("\n", "") ?: ""))
            .replace("{showCreatedSheet}", false.toString())
        this.navController.navigate(route)
    }
}
