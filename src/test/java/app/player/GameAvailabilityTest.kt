/*
 * Checks GameAvailability against files written by GameFilesHelper. Saving a game's config makes
 * it available. A saved state marked deactivated makes the next check report it unavailable and
 * clear both the game's files and the stored game_id launch setting. Group games live under a
 * different games folder and also need a saved group config with a session before they count as
 * available.
 */
package app.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.data.model.GameGroupConfig
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameConfigurationData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn

/** Whether a downloaded game can be resumed, and the clean-up of a deactivated one. */
@RunWith(RobolectricTestRunner::class)
class GameAvailabilityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One panel with id 12 of kind noar is enough to make a saved config.
     */
    private val config = GameConfigurationData(null, listOf(GameConfigurationData.GamePanel(id = 12, kind = "noar")), null, null)

    /**
     * Runs before each test, ahead of any file helper or launch-settings use.
     */
    @Before
    fun installKeyStore() = AndroidKeyStoreStandIn.install()

    @Test
    fun downloadedGameIsAvailableUntilDeactivated() {
        val files = GameFilesHelper(context)
        // Nothing saved for game 7 yet, so it is unavailable.
        assertFalse(GameAvailability.isGameAvailable(context, "7"))
        files.saveConfig("7", config)
        assertTrue(GameAvailability.isGameAvailable(context, "7"))

        val local = LocalGameDataRepo(context)
        // Stores game 7 as the game to launch, so the clean-up can be checked.
        local.edit().putString("game_id", "7").apply()
        files.saveGameState("7", GameSavedStateData(isGameDeactivated = true))
        // This check both reports false and performs the clean-up asserted next.
        assertFalse(GameAvailability.isGameAvailable(context, "7"))
        // Deactivation removes the game's files and the launch settings.
        assertFalse(files.hasGameData("7"))
        assertNull(local.prefs.getString("game_id", null))
    }

    @Test
    fun groupGameNeedsItsSessionUnderTheGroupRoot() {
        // Switching the folder name points this helper at the group root.
        val group = GameFilesHelper(context).apply { gamesFolderName = "group_games_ar" }
        group.saveConfig("7", config)
        // A config alone is not enough for a group game.
        assertFalse(GameAvailability.isGroupGameAvailable(context, "7"))
        // A group config holding a session makes the game available.
        group.saveGroupConfig("7", GameGroupConfig("s1"))
        assertTrue(GameAvailability.isGroupGameAvailable(context, "7"))
        // The individual root is a different folder.
        assertFalse(GameAvailability.isGameAvailable(context, "7"))

        group.saveGameState("7", GameSavedStateData(isGameDeactivated = true))
        assertFalse(GameAvailability.isGroupGameAvailable(context, "7"))
        // The group check clears the game's data too.
        assertFalse(group.hasGameData("7"))
    }
}
