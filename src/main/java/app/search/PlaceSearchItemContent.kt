/*
 * Composable placeholder for a place result card that draws the icon for the place's category id.
 */
package app.search

import androidx.compose.runtime.Composable
import cz.ixderen.arthur.data.model.response.SearchResponse

class PlaceSearchItemContent(private val preview: SearchResponse.PlaceSearchPreview) {
    @Composable
    operator fun invoke() {
        drawCategoryIcon(preview.place.categoryId)
    }
}
