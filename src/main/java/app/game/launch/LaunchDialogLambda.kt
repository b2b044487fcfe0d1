/*
 * Builds two game-launch callbacks and passes them, with the five shared states and the terms
 * flag, to GameDetailScreens.invoke. Both callbacks take the user's id and email, the tester flag
 * from the view model's profile, and the API_URL preference, which falls back to the default base
 * URL when it is missing. They differ only in the launcher they call. The page id is passed only
 * when it is positive, and null otherwise.
 */
package app.game.launch

import androidx.compose.runtime.MutableState
import android.content.Context
import helpers.ComposeHelpers
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.GameDetailResponse

class LaunchDialogLambda(
    private val gameId: Int,
    private val viewModel: GameDetailViewModel,
    private val response: GameDetailResponse,
    private val context: Context,
    private val stateOne: MutableState<*>,
    private val stateTwo: MutableState<*>,
    private val stateThree: MutableState<*>,
    private val stateFour: MutableState<*>,
    private val stateFive: MutableState<*>,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // The argument must be a Boolean, or a ClassCastException is thrown; it goes on as the
        // terms flag, while the flag before it is fixed at false here, and SurveyLaunchLambda
        // passes true.
        val terms = arg as Boolean

        // A profile whose Data value is null gives hasTester false, but a myProfileDetail value
        // that is not Data throws ClassCastException.
        val gameLaunch: (UserMeV2, String) -> Unit = { user, accessToken ->
            val pageId = response.game?.pageId
            val gid = gameId.toString()
            val userId = user.id
            val email = user.email
            val vm = viewModel
            val hasTester = ((vm.myProfileDetail.value as Data<*>).value as UserMeV2?)?.isTester == true
            val apiUrl = vm.repoContainer.preferencesRepo.persistentPrefs.getString("API_URL", "https://backend.example/api/")
                ?: "https://backend.example/api/"
            ComposeHelpers.launchArGame(
                context,
                userId,
                email,
                gid,
                accessToken,
                hasTester,
                apiUrl,
                pageId?.takeIf { it > 0 },
            )
        }

        // Unlike gameLaunch, this calls launchGroupGame, with null and false in the two slots
        // between the game id and the access token.
        val gameLaunchNoSurvey: (UserMeV2, String) -> Unit = { user, accessToken ->
            val pageId = response.game?.pageId
            val gid = gameId.toString()
            val userId = user.id
            val email = user.email
            val vm = viewModel
            val hasTester = ((vm.myProfileDetail.value as Data<*>).value as UserMeV2?)?.isTester == true
            val apiUrl = vm.repoContainer.preferencesRepo.persistentPrefs.getString("API_URL", "https://backend.example/api/")
                ?: "https://backend.example/api/"
            ComposeHelpers.launchGroupGame(
                context, userId, email, gid, null, false,
                accessToken, hasTester, apiUrl,
                pageId?.takeIf { it > 0 },
            )
        }

        // The argument order is fixed by GameDetailScreens.invoke: gameId sits between stateTwo
        // and stateThree.
        GameDetailScreens.invoke(
            viewModel, context, stateOne, stateTwo,
            gameId, stateThree, stateFour, stateFive,
            false, terms, gameLaunch, gameLaunchNoSurvey,
        )
        return Unit
    }
}
