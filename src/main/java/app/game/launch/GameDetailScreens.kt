package app.game.launch

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

/**
 * The game detail screen's launch step: LaunchDialogLambda and SurveyLaunchLambda hand it the
 * screen's states and two launch callbacks.
 */
object GameDetailScreens {

    /**
     * Gets the signed-in user and the stored access token and calls back with them: [secondLaunch]
     * when [useSecond] is true (the dialog's other choice), [firstLaunch] otherwise. Without a token
     * or a profile nothing launches and the screen's sign-in sheet ([showSheetState]) is shown.
     */
    @JvmStatic
    fun invoke(
        viewModel: GameDetailViewModel,
        context: Context,
        flagState: MutableState<*>,
        showSheetState: MutableState<*>,
        gameId: Int,
        gameStateHolder: MutableState<*>,
        progressState: MutableState<*>,
        locationState: MutableState<*>,
        fromSurvey: Boolean,
        useSecond: Boolean,
        firstLaunch: (UserMeV2, String) -> Unit,
        secondLaunch: (UserMeV2, String) -> Unit,
    ) {
        val token = viewModel.repoContainer.preferencesRepo.accessToken
        val user = (viewModel.myProfileDetail.value as Data<*>).value as? UserMeV2
        if (token == null || user == null) {
            @Suppress("UNCHECKED_CAST")
            (showSheetState as MutableState<Boolean>).value = true
            return
        }
        if (useSecond) secondLaunch(user, token) else firstLaunch(user, token)
    }
}
