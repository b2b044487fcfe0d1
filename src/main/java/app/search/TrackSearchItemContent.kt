/*
 * Composable placeholder for a track result card that draws the icon for the track's category id.
 */
package app.search

import androidx.compose.runtime.Composable
import cz.ixderen.arthur.data.model.response.SearchResponse

class TrackSearchItemContent(private val preview: SearchResponse.TrackSearchPreview) {
    @Composable
    operator fun invoke() {
        drawCategoryIcon(preview.track.categoryId)
    }
}
