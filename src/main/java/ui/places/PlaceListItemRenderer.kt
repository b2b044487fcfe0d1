/*
 * Renders a list entry as a search row that opens the place screen when clicked. Only place
 * entries produce output, and the click builds the navigation route from the place's id and name.
 */
package ui.places

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.search.SearchItem
import app.search.drawCategoryIcon
import cz.ixderen.arthur.data.model.local.ListItemContainer

class PlaceListItemRenderer(private val navigator: NavController) {
    @Composable
    operator fun invoke(itemContainer: ListItemContainer) {
        // Other variants draw nothing. In the route, newlines are stripped from the name before it
        // is URI-encoded, so "Old\nMill" becomes "OldMill". A null name becomes empty, and
        // showCreatedSheet is always false.
        when (itemContainer) {
            is ListItemContainer.PlaceItem -> SearchItem(
                distance = null,
                name = itemContainer.data.name,
                itemContainer.data.displayDistance,
                deals = null,
                onClicked = {
                    navigator.navigate(
                        "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
                            .replace("{placeId}", itemContainer.data.id.toString())
                            .replace(
                                "{placeName}",
                                Uri.encode(itemContainer.data.name?.replace("\n", "")
                                    .orEmpty())
                            )
                            .replace("{showCreatedSheet}", false.toString())
                    )
                },
                imageUrl = itemContainer.data.imageUrl,
                categoryIcon = {
                    drawCategoryIcon(
                        categoryId = itemContainer.data.categoryId
                    )
                }

            )

            else -> {}
        }

    }
}
