/*
 * Reads and checks the launch extras, hands them to GameLoadViewModel and its preferences, then
 * starts loading the game. For a resumed group game, the session id comes from the stored group
 * config. Whether a session id exists picks the individual or group folder root. Once the values
 * are stored, LoadGameEntryCoroutine runs in the view model scope, with a callback that starts
 * LaunchRouteCoroutine once the game has loaded.
 */
package cz.ixderen.argame.ui.content.launcher

import android.os.Bundle
import app.util.dpToPx
import androidx.lifecycle.viewModelScope
import app.ui.base.InjectedActivity
import app.binding.ImageScrollBinding
import cz.ixderen.argame.data.GameFilesHelper
import androidx.core.graphics.Insets
import kotlinx.coroutines.launch
import app.game.loading.GameLoadViewModel
import app.game.loading.LaunchRouteCoroutine
import app.game.loading.LoadGameEntryCoroutine
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Entry activity of the game. Validates the launch extras, stores them for the game and starts
 * the game coroutine.
 */
class ArGameLauncherActivity : InjectedActivity<GameLoadViewModel, ImageScrollBinding>(
        GameLoadViewModel::class, 1) {

    override fun onApplyInsets(
        insets: Insets,
        oldInsets: Insets,
        original: WindowInsetsCompat
    ) {
        with(binding()) {
            // Top and bottom padding follow the system bar insets, with 4 dp extra at the bottom;
            // left and right keep the layout's own padding.
            scrollView.setPadding(
                    scrollView.paddingLeft,
                    insets.top,
                    scrollView.paddingRight,
                    insets.bottom + 4.dpToPx
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the default when the extra is missing, so a missing id becomes null and is
        // rejected below; a real id of -1 is treated the same way.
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
        // Survey id 0 means none; it is written back as 0 when stored.
        val surveyId = intent.getIntExtra("survey_id", 0).let { if (it == 0) null else it }
        val usedApi = intent.getStringExtra("api_url") ?: "https://backend.example/api/"

        if (userId == null){
            throw NullPointerException("No user id has been provided")
        }

        // An empty token fails the same way as a missing one.
        if(gameId == null || token == null || token.isEmpty()) {
            throw NullPointerException("Required data not provided:\n"+
            "Token: ${token == null || token.isEmpty()}\n" +
            "GameId: ${gameId != null}\n"
            )
        }

        // A new group game must arrive with its session id, while a resumed one (isNewGroupGame
        // false) reads it from the saved group config below.
        if (isGroupGame && isNewGroupGame && sessionId == null)
            throw IllegalStateException("Unable to create new group game without sessionId. SessionId was null")

        // Prefixes the token for an Authorization header, e.g. abc becomes Bearer abc, while
        // Bearer abc is kept as it is.
        val fixedToken = if (!token.startsWith("Bearer ")) "Bearer $token" else token

        if (isGroupGame && isNewGroupGame.not())
        {
            // The config is looked up under the group_games_ar folder, and the launch fails when
            // no session id is found there.
            val groupConfig = GameFilesHelper(this).also {
                it.gamesFolderName = "group_games_ar"
            }.getGroupConfig(gameId)

            sessionId = groupConfig?.sessionId
                ?: throw NullPointerException("")
        }

        val model = viewModel
        // A val copy of the session id as settled by the branch above, used for the view model,
        // folder root and preferences.
        val currentSessionId = sessionId
        val onGameLoaded: suspend CoroutineScope.() -> Unit = {
            LaunchRouteCoroutine(this@ArGameLauncherActivity, isGroupGame, isNewGroupGame, Ref.ObjectRef<String?>().also { it.element = sessionId })
        }
        model.gameId = gameId
        model.userId = userId
        model.sessionId = currentSessionId
        // Games with a session are kept under the group root, the rest under the individual one
        model.gameFilesHelper.gamesFolderName = (if (currentSessionId == null) GameFilesHelper.Root.INDIVIDUAL
                else GameFilesHelper.Root.GROUP).folderName

        val preferencesRepo = model.localGameDataRepo
        // Each key is written and applied in its own edit.
        preferencesRepo.edit().putInt("user_id", userId).apply()
        preferencesRepo.edit().putString("user_email", userEmail).apply()
        preferencesRepo.edit().putString("game_id", gameId).apply()
        preferencesRepo.edit().putString("access_token", fixedToken).apply()
        preferencesRepo.edit().putString("used_api", usedApi).apply()
        preferencesRepo.edit().putString("session_id", currentSessionId).apply()
        preferencesRepo.edit().putInt("survey_id", surveyId ?: 0).apply()

        val gameApiRepo = model.gameApiRepo
        // Both APIs are flagged dirty after the new token and API URL have been stored.
        gameApiRepo.gameApi.dirty = true
        gameApiRepo.surveyApi.dirty = true
        val refreshedApiRepo = model.gameApiRepo
        // The folder root is derived again, this time from the session id just written to
        // preferences, so it agrees with the stored value.
        refreshedApiRepo.gameFilesHelper.gamesFolderName =
                (if (refreshedApiRepo.localGameDataRepo.prefs.getString("session_id", null) == null)
                    GameFilesHelper.Root.INDIVIDUAL else GameFilesHelper.Root.GROUP).folderName

        // viewModelScope ties the load to the view model's lifetime rather than to this activity
        // instance.
        model.viewModelScope.launch {
            LoadGameEntryCoroutine(model, hasRightsToDevOptions, gameId, onGameLoaded, iconUrl ?: "")
        }
    }
}
