package app.profile.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.leaderboard.LeaderboardLineClick
import app.leaderboard.LeaderboardLineRow
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.LeaderboardResponse

// One row of the leaderboard, moved out of ComposeScreenLambda.kt (whose other rows wait in
// build-excludes.txt).

/**
 * While currentUser holds no value, isMe is false, so no line is marked as the current user.
 */
internal fun leaderboardLine(
    lines: List<LeaderboardResponse.Line>,
    currentUser: Data<UserMeV2>,
    navController: NavController,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val line = lines[index]
    val user = currentUser.value
    val isMe = user != null && line.userId == user.id
    LeaderboardLineRow(null, line, isMe, LeaderboardLineClick(navController, line))
}
