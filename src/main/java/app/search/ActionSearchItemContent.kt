/*
 * Composable placeholder for an action result card that draws the icon for the action's category
 * id.
 */
package app.search

import androidx.compose.runtime.Composable
import cz.ixderen.arthur.data.model.response.SearchResponse

class ActionSearchItemContent(private val preview: SearchResponse.ActionSearchPreview) {
    @Composable
    operator fun invoke() {
        drawCategoryIcon(preview.action.categoryId)
    }
}
