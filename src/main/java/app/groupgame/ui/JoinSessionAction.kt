/*
 * Launches a group game for a chosen session and then leaves the current screen. It needs a stored
 * access token and a loaded profile. It reads the player's id, email and tester flag and the
 * stored API URL preference. Any locally available copy of the game's files is cleared first, and
 * then everything is passed to ComposeHelpers.launchGroupGame.
 */
package app.groupgame.ui

import android.content.Context
import androidx.navigation.NavController
import app.player.GameAvailability
import cz.ixderen.argame.data.GameFilesHelper
import helpers.ComposeHelpers
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

object JoinSessionAction : (
    GroupGamesViewModel,
    Context,
    Int?,
    NavController,
    GroupGameSessionResponse.GameSession
) -> Unit{
    override fun invoke(
        app: GroupGamesViewModel,
        context: Context,
        groupId: Int?,
        navigator: NavController,
        session: GroupGameSessionResponse.GameSession
    ) {
        // Without a token or a profile the method returns early, so nothing is launched and no
        // navigation happens.
        val token = app.repoContainer.preferencesRepo.accessToken ?: return
        val profile = (app.myProfileDetail.value as Data<*>).value as UserMeV2? ?: return
        val playerId = profile.id
        val email = profile.email
        val gameId = session.eventId.toString()
        val sessionId = session.id.toString()
        val isTester = profile.isTester
        val apiUrl = app.repoContainer.preferencesRepo.persistentPrefs.getString("API_URL", "https://app.example/api/")
            ?: "https://app.example/api/"

        if (GameAvailability.isGroupGameAvailable(context, gameId)) {
            val helper = GameFilesHelper(context)
            // The folder name is set before clearGame, so the group game folder is the one that
            // gets cleared.
            helper.gamesFolderName = "group_games_ar"
            helper.clearGame(gameId)
        }

        ComposeHelpers.launchGroupGame(
            context         = context,
            userId          = playerId,
            userEmail       = email,
            gameId          = gameId,
            sessionId       = sessionId,
            isNewGroupGame  = true,
            accessToken     = token,
            hasRightsToDevOptions = isTester,
            apiUrl          = apiUrl,
            // only positive group ids are passed on
            surveyId        = groupId.takeIf { it != null && it > 0 }
        )
        // Navigating up runs right after the launch call and leaves this screen.
        navigator.navigateUp()
    }
}
