/*
 * Renders the places block of search results as a lazy-list item: a count header, one info card
 * per place preview, then a divider. Each card navigates through a PlaceSearchClickAction and uses
 * a PlaceSearchItemContent as its placeholder icon. The header's link is a SeeAllAction of kind 0,
 * which opens see-all/places with the encoded query.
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

class PlacesSearchSection(
    private val response: SearchResponse,
    private val navigator: NavController,
    private val query: String
) : (LazyItemScope, Composer, Int) -> Unit {
    /** The section as a lazy list's item (MultiLambda's id 0 adds it): [invoke] on the item's Composer. */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, 0) { invoke() }

    @Composable
    operator fun invoke() {
        // When placesTotal is zero, only the trailing divider is drawn.
        if (response.placesTotal > 0) {
            Spacer(Modifier.height(AppSpacing.sectionSpacing))
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = AppSpacing.horizontalPadding, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header shows placesTotal through the string resource with this id, so it can
                // exceed the number of cards drawn below.
                Text(text = stringResource(2131886817, response.placesTotal), style = AppTypography.BODY_MEDIUM)
                // The weighted spacer pushes the link against the row's end padding.
                Spacer(Modifier.weight(1f))
                // A total of 4 or more shows the link, while 1 to 3 shows only the count.
                if (response.placesTotal > 3) drawEmptyState(SeeAllAction(navigator, query, 0))
            }
            for (preview in response.places) {
                drawInfoCard(
                    null,
                    title = preview.place.name,
                    subtitle = preview.place.displayDistance,
                    subtitleIcon = null,
                    onClick = PlaceSearchClickAction(navigator, preview),
                    imageUrl = preview.place.imageUrl,
                    placeholderIcon = { PlaceSearchItemContent(preview)() }
                )
            }
        }
        // This is drawn whether or not the section had results.
        MediaHelper.sectionDivider()
    }
}
