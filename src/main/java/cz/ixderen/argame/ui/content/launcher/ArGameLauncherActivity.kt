package cz.ixderen.argame.ui.content.launcher

import android.os.Bundle
import android.support.v4.media.session.dpToPx
import androidx.lifecycle.viewModelScope
import app.ui.base.InjectedActivity
import app.binding.ImageScrollBinding
import cz.ixderen.argame.data.GameFilesHelper
import graphics.ViewInsets
import kotlinx.coroutines.launch
import app.game.loading.GameLoadViewModel
import scrolling.ScrollableState

/**
 * Entry activity of the game. Validates the launch extras, stores them for the game and starts
 * the game coroutine.
 */
class ArGameLauncherActivity : InjectedActivity<GameLoadViewModel, ImageScrollBinding>(
        GameLoadViewModel::class, 1) {

    override fun onApplyInsets(
        insets: ViewInsets,
        oldInsets: ViewInsets,
        original: ScrollableState
    ) {
        with(binding) {
            nestedScrollView.setPadding(
                    nestedScrollView.paddingLeft,
                    insets.top,
                    nestedScrollView.paddingRight,
                    insets.bottom + 4.dpToPx
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId: Int? = intent.getIntExtra("user_id", -1).let { id ->
            if (id == -1) null else id
        }
        val userEmail: String? = intent.getStringExtra("user_email")
        val gameId: String? = intent.getStringExtra("game_id")
        val token: String? = intent.getStringExtra("access_token")
        var sessionId: String? = intent.getStringExtra("session_id")
        val isGroupGame = intent.getBooleanExtra("is_group_game", false)
        val isNewGroupGame = intent.getBooleanExtra("is_new_group_game", false)
        val iconUrl = intent.getStringExtra("game_icon_url")
        val hasRightsToDevOptions = intent.getBooleanExtra("has_rights_to_dev_options", false)
        val surveyId = intent.getIntExtra("survey_id", 0).let { if (it == 0) null else it }
        val usedApi = intent.getStringExtra("api_url") ?: "https://backend.example/api/"

        if (userId == null){
            throw NullPointerException("No user id has been provided")
        }

        if(gameId == null || token == null || token.isEmpty()) {
            throw NullPointerException("Required data not provided:\n"+
            "Token: ${token == null || token.isEmpty()}\n" +
            "GameId: ${gameId != null}\n"
            )
        }

        if (isGroupGame && isNewGroupGame && sessionId == null)
            throw IllegalStateException("Unable to create new group game without sessionId. SessionId was null")

        val fixedToken = if (!token.startsWith("Bearer ")) "Bearer $token" else token

        if (isGroupGame && isNewGroupGame.not())
        {
            val groupConfig = GameFilesHelper(this).also {
                it.gamesFolderName = "group_games_ar"
            }.getGroupConfig(gameId)

            sessionId = groupConfig?.sessionId
                ?: throw NullPointerException("")
        }

        val model = viewModel
        val currentSessionId = sessionId
        val onGameLoaded: suspend () -> Unit = {
            openGame(this, isGroupGame, isNewGroupGame, sessionId)
        }
        model.gameId = gameId
        model.userId = userId
        model.sessionId = currentSessionId
        // Games with a session are kept under the group root, the rest under the individual one
        model.filesHelper.gamesFolderName = (if (currentSessionId == null) GameFilesHelper.Root.INDIVIDUAL
                else GameFilesHelper.Root.GROUP).folderName

        val preferencesRepo = model.preferencesRepo
        preferencesRepo.edit().putInt("user_id", userId).apply()
        preferencesRepo.edit().putString("user_email", userEmail).apply()
        preferencesRepo.edit().putString("game_id", gameId).apply()
        preferencesRepo.edit().putString("access_token", fixedToken).apply()
        preferencesRepo.edit().putString("used_api", usedApi).apply()
        preferencesRepo.edit().putString("session_id", currentSessionId).apply()
        preferencesRepo.edit().putInt("survey_id", surveyId ?: 0).apply()

        val gameApiRepo = model.gameApiRepo
        gameApiRepo.apiHolder.needsRebuild = true
        gameApiRepo.secondaryApiHolder.needsRebuild = true
        val refreshedApiRepo = model.gameApiRepo
        refreshedApiRepo.filesHelper.gamesFolderName =
                (if (refreshedApiRepo.preferencesRepo.preferences.getString("session_id", null) == null)
                    GameFilesHelper.Root.INDIVIDUAL else GameFilesHelper.Root.GROUP).folderName

        model.viewModelScope.launch {
            model.loadGame(hasRightsToDevOptions, gameId, onGameLoaded, iconUrl)
        }
    }
}
