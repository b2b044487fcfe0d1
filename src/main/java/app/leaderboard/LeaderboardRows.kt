/*
 * Draws one leaderboard line as a row and opens a user's profile when a line is picked.
 * LeaderboardLineRow lays out three texts side by side and shades the row when isMe is set.
 * LeaderboardLineClick is a plain function object that a row's onClick can take; it turns the
 * line's userId into the otherProfile route.
 */
package app.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.theme.AppSpacing
import app.theme.Typography
import app.theme.appColors
import cz.ixderen.arthur.data.model.response.LeaderboardResponse

/** One leaderboard line: the user's position by score, name and score; the signed-in user's own line is marked. */
@Composable
fun LeaderboardLineRow(modifier: Modifier?, line: LeaderboardResponse.Line, isMe: Boolean, onClick: () -> Unit) {
    // Background comes before clickable and padding, so the shade and the click area both cover
    // the padded edges.
    Row(
        (modifier ?: Modifier).fillMaxWidth()
            .background(if (isMe) appColors.primaryContainer else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.medium, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 40 dp keeps names aligned whether the position reads 7. or 123.
        Text("${line.scorePosition}.", Modifier.width(40.dp), color = appColors.textSecondary, style = Typography.body)
        // Weight 1 takes the width left over and pushes the score to the end; a null fontWeight
        // keeps the style's own weight.
        Text(line.fullName, Modifier.weight(1f), color = appColors.textDark, style = Typography.body, fontWeight = if (isMe) FontWeight.Bold else null)
        Text(line.scoreV2.toString(), color = appColors.textDark, style = Typography.body)
    }
}

/** Opens the profile of the line's user. */
class LeaderboardLineClick(private val navController: NavController, private val line: LeaderboardResponse.Line) : () -> Unit {
    override fun invoke() {
        // A userId of 42 gives the route otherProfile/42.
        navController.navigate("otherProfile/{profileId}".replace("{profileId}", line.userId.toString()))
    }
}
