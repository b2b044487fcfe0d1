/*
 * Builds two callbacks for the survey path and passes them to GameDetailScreens.invoke, with true
 * in the slot where LaunchDialogLambda passes false. The first callback clears the local game data
 * and then launches the AR game with the tester flag and the API_URL preference. The second
 * ignores its arguments and navigates to the group game sessions route for this game and page.
 */
package app.game.launch

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import helpers.ComposeHelpers
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.GameDetailResponse

class SurveyLaunchLambda(
    private val gameId: Int,
    private val viewModel: GameDetailViewModel,
    private val response: GameDetailResponse,
    private val context: android.content.Context,
    private val apiClient: NavController,
    private val stateOne: MutableState<*>,
    private val stateTwo: MutableState<*>,
    private val stateThree: MutableState<*>,
    private val stateFour: MutableState<*>,
    private val stateFive: MutableState<*>,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // A non-Boolean argument throws ClassCastException; the value goes on as the last flag.
        val isCustom = arg as Boolean

        // Before calling launchArGame, it runs LocalGameDataRepo.clear and then
        // GameFilesHelper.clearGame for this game id. The tester flag is false when the profile
        // value is null, and the page id is passed only when it is above zero.
        val userLaunch: (UserMeV2, String) -> Unit = { user: UserMeV2, token: String ->
            val gameIdStr = gameId.toString()
            val userId = user.id
            val userEmail = user.email
            val vm = viewModel
            val accountData = (vm.myProfileDetail.value as Data<*>).value
            val accountV2 = accountData as UserMeV2?
            val useSandbox = accountV2?.isTester ?: false
            val repo = vm.repoContainer.preferencesRepo
            val apiUrl: String = repo.persistentPrefs.getString("API_URL", "https://backend.example/api/")
                ?: "https://backend.example/api/"
            val pageId: Int? = response.game?.pageId
            val clearHist = GameFilesHelper(context)
            val clearDb = LocalGameDataRepo(context)
            clearDb.clear()
            clearHist.clearGame(gameIdStr)
            ComposeHelpers.launchArGame(
                context, userId, userEmail, gameIdStr,
                token, useSandbox, apiUrl,
                pageId?.takeIf { id: Int -> id > 0 },
            )
        }

        // Placeholders are filled by plain string replacement: gameId 7 and pageId 12 give
        // group_game_sessions?gameId=7&surveyId=12, and a null pageId writes the text null into
        // the route.
        val groupSession: (UserMeV2, String) -> Unit = { _: UserMeV2, _: String ->
            val pageId = response.game?.pageId
            val gameIdStr = gameId.toString()
            val withGame = "group_game_sessions?gameId={gameId}&surveyId={surveyId}".replace("{gameId}", gameIdStr)
            val route = withGame.replace("{surveyId}", pageId.toString())
            apiClient.navigate(route)
        }

        GameDetailScreens.invoke(
            viewModel, context, stateOne, stateTwo,
            gameId, stateThree, stateFour, stateFive,
            true, isCustom, userLaunch, groupSession,
        )
        return Unit
    }
}
