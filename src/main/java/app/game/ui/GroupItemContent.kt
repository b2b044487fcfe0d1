/*
 * Draws one row of the groups list. The indexed-items call passes in an index, the group at that
 * index is looked up, and it is drawn as a full-width text. Tapping the text navigates to that
 * group's screen with the group's id and name.
 */
package app.game.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.settings.nav.navigateToGroup
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse

/**
 * The groups list's item content (SwitchLambda kind 9 hands it to the indexed items call): the
 * group at an index, whose row opens the group's screen.
 */
class GroupItemContent(val groups: List<*>, val navController: NavHostController) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The list is untyped, so each element is cast to a Group here. An element of another type
     * throws ClassCastException during composition, and an index past the end throws
     * IndexOutOfBoundsException. The caller's changed flags are replaced by 0.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        runComposable(composer, 0) { GroupRow(groups[index] as GameGroupsListResponse.Group, navController) }
}

@Composable
fun GroupRow(group: GameGroupsListResponse.Group, navController: NavHostController) {
    // clickable comes before padding in the modifier chain, so the whole full-width padded row
    // takes the tap, not just the glyphs.
    Text(
        group.name,
        Modifier.fillMaxWidth().clickable { navigateToGroup(navController, group.id, group.name) }.padding(AppSpacing.medium),
        color = appColors.textPrimary,
        style = AppTypography.body,
    )
}
