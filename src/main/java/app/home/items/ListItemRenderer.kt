/*
 * Draws list items as Compose content: action items become info cards that open the action screen
 * when clicked, and other item types draw nothing.
 */
package app.home.items

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.search.SearchScreens
import cz.ixderen.arthur.data.model.local.ListItemContainer

class ListItemRenderer(val navController: NavController) {
    @Composable
    operator fun invoke(item: ListItemContainer) {
        when (item) {
            is ListItemContainer.ActionItem -> {
                // The card gets the action's name, display distance, image URL and a category
                // icon; its two null arguments are left empty.
                SearchScreens.drawInfoCard(
                    null,
                    item.data.name,
                    item.data.displayDistance,
                    null,
                    {
                        // Placeholders are filled by text replacement: newlines are stripped from
                        // the name, a null name becomes empty and the rest is encoded, and the
                        // created sheet stays hidden.
                        navController.navigate("main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
                                .replace(
                                        "{actionId}",
                                        item.data.id.toString()
                                ).replace(
                                        "{actionName}",
                                        Uri.encode(item.data.name?.replace("\n", "") ?: "")
                                ).replace(
                                        "{showCreatedSheet}",
                                        false.toString()
                                )
                        )
                    },
                    item.data.imageUrl,
                    {
                        // The icon slot is drawn from the action's category id.
                        SearchScreens.drawCategoryIcon(item.data.categoryId)
                    },
                )
            }
            else -> {}
        }

    }
}
