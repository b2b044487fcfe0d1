/*
 * Renders an action's dates as a caption in the secondary text color, formatted with the current
 * Android context.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.data.model.Action

/** The badge line of an event's card: the event's dates. */
class ActionBadgeContent(
    val action: Action,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // The context comes from LocalContext, so this must run inside a composition.
        Text(action.getDatesTextFormatted(LocalContext.current), color = appColors.textSecondary, style = AppTypography.caption)
    }
}
