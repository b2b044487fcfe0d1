/*
 * Renders the users block of search results as a lazy-list item: a count header and one info card
 * per user preview. Each card is titled with the full name, has no subtitle, uses the shared
 * profile placeholder, and navigates through a UserSearchClickAction. The header's link is a
 * SeeAllAction of kind 3, which opens see-all/profiles for the same query.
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

class UsersSearchSection(
    private val response: SearchResponse,
    private val navigator: NavController,
    private val query: String
) : (LazyItemScope, Composer, Int) -> Unit {
    /** The section as a lazy list's item (MultiLambda's id 0 adds it): [invoke] on the item's Composer. */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, 0) { invoke() }

    @Composable
    operator fun invoke() {
        // When usersTotal is zero, nothing is drawn at all, because this section ends with no
        // divider.
        if (response.usersTotal > 0) {
            Spacer(Modifier.height(AppSpacing.sectionSpacing))
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = AppSpacing.horizontalPadding, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header count comes from usersTotal through the string resource with this id.
                Text(text = stringResource(2131886816, response.usersTotal), style = AppTypography.BODY_MEDIUM)
                Spacer(Modifier.weight(1f))
                // The threshold here is five, so a total of 5 shows no link and 6 shows it.
                if (response.usersTotal > 5) drawEmptyState(SeeAllAction(navigator, query, 3))
            }
            for (preview in response.users) {
                drawInfoCard(
                    null,
                    title = preview.fullName ?: "",
                    subtitle = null,
                    subtitleIcon = null,
                    onClick = UserSearchClickAction(navigator, preview),
                    imageUrl = preview.profileImageUrl,
                    placeholderIcon = ComposableConstants.profilePlaceholder
                )
            }
        }
    }
}
