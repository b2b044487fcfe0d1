package app.groupgame.ui

import android.content.Context
import app.launcher.GameLauncher
import app.navigation2.AppNavigator
import app.player.GameAvailability
import app.util.TextHelper
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

object JoinSessionAction : (
    GroupGameSessionsViewModel,
    Context,
    Int?,
    AppNavigator,
    GroupGameSessionResponse.GameSession
) -> Unit{
    override fun invoke(
        app: GroupGameSessionsViewModel,
        context: Context,
        groupId: Int?,
        navigator: AppNavigator,
        session: GroupGameSessionResponse.GameSession
    ) {
        // Returns without launching when no token is stored or the profile value is null.
        val token = app.repoContainer.settingsStorage.token ?: return
        val profile = (app.myProfile.value as Data).value as UserMeV2? ?: return
        val playerId = profile.id
        val email = profile.email
        val gameId = session.eventId.toString()
        val sessionId = session.id.toString()
        val isTester = profile.isTester
        // Falls back to the default address when the preference is missing or stored as null.
        val apiUrl = app.repoContainer.settingsStorage.preferences.getString("API_URL", "https://app.example/api/")
            ?: "https://app.example/api/"

        // When the game is already available locally, its files are cleared first, so every join
        // starts from a cleared copy.
        if (GameAvailability.isGroupGameAvailable(context, gameId)) {
            val helper = GameFilesHelper(context)
            // The folder name is set before clearGame so the clear works in the group games
            // folder.
            helper.gamesFolderName = "group_games_ar"
            helper.clearGame(gameId)
        }

        GameLauncher.launchGroupGame(
            context         = context,
            playerId        = playerId,
            playerEmail     = email,
            gameId          = gameId,
            sessionId       = sessionId,
            isTesting       = true,
            token           = token,
            isV2Tester      = isTester,
            baseApiAddress  = apiUrl,
            // only positive group ids are passed on
            groupId         = groupId.takeIf { it != null && it > 0 }
        )
        // Navigates up only after the launch call has been made.
        TextHelper.navigateUpIfNotShown(navigator)
    }
}
