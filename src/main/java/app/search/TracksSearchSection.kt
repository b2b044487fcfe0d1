/*
 * Renders the tracks block of search results as a lazy-list item: a count header, one info card
 * per track preview, then a divider. Cards navigate through a TrackSearchClickAction and use a
 * TrackSearchItemContent as their placeholder. The header's link is a SeeAllAction of kind 2,
 * which opens see-all/tracks for the same query.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.search.SearchComposables.drawEmptyState
import app.search.SearchScreens.drawInfoCard
import app.theme.AppSpacing
import app.theme.AppTypography
import cz.ixderen.arthur.data.model.response.SearchResponse

class TracksSearchSection(
    private val response: SearchResponse,
    private val navigator: NavController,
    private val query: String
) : (LazyItemScope, Composer, Int) -> Unit {
    /** The section as a lazy list's item (MultiLambda's id 0 adds it): [invoke] on the item's Composer. */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, 0) { invoke() }

    @Composable
    operator fun invoke() {
        // When tracksTotal is zero, the header and cards are skipped, but the divider is still
        // drawn.
        if (response.tracksTotal > 0) {
            Spacer(Modifier.height(AppSpacing.sectionSpacing))
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = AppSpacing.horizontalPadding, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header count comes from tracksTotal, not from the size of the tracks list.
                Text(text = stringResource(2131886818, response.tracksTotal), style = AppTypography.BODY_MEDIUM)
                Spacer(Modifier.weight(1f))
                // The link appears only when there are more than three tracks, so 3 gives none and
                // 4 gives one.
                if (response.tracksTotal > 3) drawEmptyState(SeeAllAction(navigator, query, 2))
            }
            for (preview in response.tracks) {
                drawInfoCard(
                    null,
                    title = preview.track.name,
                    subtitle = preview.track.displayDistance,
                    subtitleIcon = null,
                    onClick = TrackSearchClickAction(navigator, preview),
                    imageUrl = preview.track.imageUrl,
                    placeholderIcon = { TrackSearchItemContent(preview)() }
                )
            }
        }
        // Unlike the places and actions dividers, this one is inset by the horizontal padding on
        // both sides.
        MediaHelper.sectionDivider(Modifier.padding(horizontal = AppSpacing.horizontalPadding))
    }
}
