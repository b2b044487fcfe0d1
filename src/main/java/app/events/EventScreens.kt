// EventItem written from its caller (app.map.ContentDispatchLambda's variant 4): the compiled build's body is not in the tree.
package app.events

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.search.SearchScreens
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

object EventScreens {
    /** The [event]'s card (its title, distance and category), which opens its detail (main/action, as the home list's action items do). */
    @Composable
    fun EventItem(event: ObjectEventV2, index: Int, navController: NavHostController) =
        SearchScreens.drawInfoCard(
            null, event.title, event.distanceFormattedList, null,
            {
                navController.navigate("main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
                    .replace("{actionId}", event.id.toString())
                    .replace("{actionName}", event.title?.replace("\n", "") ?: "")
                    .replace("{showCreatedSheet}", false.toString()))
            },
            null,
        ) { SearchScreens.drawCategoryIcon(event.categoryId) }
}
