/*
 * Renders the actions block of search results as a lazy-list item: a header with the total count,
 * one info card per action preview, then a divider. Each card gets an ActionSearchClickAction for
 * navigation and an ActionSearchItemContent as its placeholder icon. The header's link is a
 * SeeAllAction of kind 1, which opens the see-all actions route for the same query with placeId
 * set to "null".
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

class ActionsSearchSection(
    private val response: SearchResponse,
    private val navigator: NavController,
    private val query: String
) : (LazyItemScope, Composer, Int) -> Unit {
    /** The section as a lazy list's item (MultiLambda's id 0 adds it): [invoke] on the item's Composer. */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, 0) { invoke() }

    @Composable
    operator fun invoke() {
        // When the total is zero, the header and cards are skipped and only the divider below is
        // drawn.
        if (response.eventActionsTotal > 0) {
            Spacer(Modifier.height(AppSpacing.sectionSpacing))
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = AppSpacing.horizontalPadding, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count text is the string resource with this id, formatted with
                // eventActionsTotal rather than with the size of the actions list.
                Text(text = stringResource(2131886813, response.eventActionsTotal), style = AppTypography.BODY_MEDIUM)
                // The weighted spacer takes up the free width, pushing the see-all link to the end
                // of the row.
                Spacer(Modifier.weight(1f))
                // The link appears only above three results: a total of 3 shows none, and 4 shows
                // it.
                if (response.eventActionsTotal > 3) drawEmptyState(SeeAllAction(navigator, query, 1))
            }
            for (preview in response.actions) {
                drawInfoCard(
                    null,
                    title = preview.action.name,
                    subtitle = preview.action.displayDistance,
                    subtitleIcon = null,
                    onClick = ActionSearchClickAction(navigator, preview),
                    imageUrl = preview.action.imageUrl,
                    placeholderIcon = { ActionSearchItemContent(preview)() }
                )
            }
        }
        // This sits outside the if, so the divider is drawn even when the section is empty.
        MediaHelper.sectionDivider()
    }
}
