/*
 * Base screen for one game panel. onCreate takes the panel from the intent or the view model,
 * launches onCreateCoroutine, listens for developer config, and sets up the top bar and back
 * handling. With a top bar and a selected panel, it plays the panel's three speech tracks and lets
 * the user switch audio, which is saved in game prefs. onResume applies the stored audio setting
 * again and resumes the player. Every close path goes through finish, which releases and stops the
 * player.
 */
package app.game

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.ContentBinding2
import app.devconfig.DefinedPanelContract
import app.form.BaseBindingActivity
import app.location3.DebugFlags
import app.pin.CallbackHandler
import app.player.GamePlayer
import app.player.PlayerAction
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel
import cz.ixderen.argame.ui.content.map.GameMapActivity
import cz.ixderen.argame.ui.views.TopBarView
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

abstract class GameActivity<VM : GameViewModel>(
    layoutId: Int,
    viewModelClass: KClass<VM>
) : BaseBindingActivity<VM>(layoutId, viewModelClass) {

    abstract fun getTopBar(): TopBarView?

    var gamePanel: GamePanel? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Launchers are created as fields because registerForActivityResult must be called before the
     * activity is started.
     */
    protected val mapResultLauncher =
        registerForActivityResult(DefinedPanelContract(), ContentBinding2(this, 1))
    val panelResultLauncher =
        registerForActivityResult(DefinedPanelContract(), ResultCallback())

    /**
     * Final, so every close path runs RELEASE then STOP before the activity finishes.
     */
    final override fun finish() {
        GamePlayer.withPlayer(this, PlayerAction.RELEASE)
        GamePlayer.withPlayer(this, PlayerAction.STOP)

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs either a GAME_PANEL extra or a panel already selected in the view model. When both
        // are missing, the !! throws.
        gamePanel = intent.getParcelableExtra<GamePanel>("GAME_PANEL") ?: state.selectedPanel!!

        // A panel from the intent becomes the selected panel only when none was selected. So
        // gamePanel and state.selectedPanel can differ.
        if (state.selectedPanel == null)
            state.selectedPanel = gamePanel

        lifecycleScope.launch {
            onCreateCoroutine(this@GameActivity)
        }

        state.developerConfigRepo.config.launchCollecting(::onDeveloperConfigChanged)

        state.gameFilesHelper.getUserConfig(state.gameId)

        onBackPressedDispatcher.addCallback(onBackPressed = CallbackHandler(this, 8))

        // Without a top bar, no audio controls are set up, speech does not start and the second
        // back callback is not added.
        getTopBar()?.let { topBar ->

            val panel = state.selectedPanel

            if (panel != null) {

                state.selectedPanel = panel

                topBar.setNavIconOnClickListener {
                    GamePlayer.withPlayer(this, PlayerAction.STOP)

                    finish()
                }

                topBar.audioEnabled = state.localGameDataRepo.isAudioEnabled()

                // Reads the stored value again at click time, so the toggle always flips the saved
                // setting, not a copy taken at creation.
                topBar.onAudioIcon = {
                    val audioEnabled = state.localGameDataRepo.isAudioEnabled()
                    val newState = !audioEnabled

                    state.localGameDataRepo.gamePrefs.edit()
                        .putBoolean("audio_enabled", newState)
                        .apply()

                    topBar.audioEnabled = newState

                    // Turning audio on replays the panel's three speech tracks. Turning it off
                    // sends STOP instead.
                    if (!audioEnabled)
                        topBar.playAudioList(
                            listOf(
                                panel.content1SpeechUrl,
                                panel.content2SpeechUrl,
                                panel.content3SpeechUrl
                            )
                        )
                    else {
                        GamePlayer.withPlayer(this, PlayerAction.STOP)
                    }
                }

                // OnBackPressedDispatcher calls callbacks in reverse order of adding them, so this
                // one takes precedence over the CallbackHandler one added earlier.
                onBackPressedDispatcher.addCallback {
                    GamePlayer.withPlayer(this@GameActivity, PlayerAction.STOP)
                    finish()
                }

                // Starts the panel's speech as soon as the screen is created.
                topBar.playAudioList(
                    listOf(
                        panel.content1SpeechUrl,
                        panel.content2SpeechUrl,
                        panel.content3SpeechUrl
                    )
                )
            }
        }
    }

    override fun onResume() {

        super.onResume()

        // Read on every resume so the top bar icon matches the saved setting.
        val audioEnabled = state.localGameDataRepo.isAudioEnabled()

        getTopBar()?.audioEnabled = audioEnabled

        // The player is resumed only when audio is on. With audio off it stays as it was when the
        // screen paused.
        if (audioEnabled)
            GamePlayer.withPlayer(this, PlayerAction.RESUME)

        lifecycleScope.launch {
            onResumeCoroutine(this@GameActivity)
        }
    }

    /** Keeps the developer options app-wide, where the game's other screens read them. */
    private fun onDeveloperConfigChanged(config: Any?) {
        DebugFlags.developerConfig = config as DeveloperConfig
    }

    fun openMap() {
        val intent = Intent(this, GameMapActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing map activity to the front and closes the
        // activities above it, instead of starting a second map.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}
