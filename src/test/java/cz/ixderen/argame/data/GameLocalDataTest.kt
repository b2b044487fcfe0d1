/*
 * Tests where the game keeps its files and preferences on the device, with every path checked
 * under the app's cache directory. GameFilesHelper saves and reads a game's configuration, user
 * settings, pins, saved state, avatar and pin images. When the prefs hold a session, GameApiRepo
 * hands out a helper rooted in a separate group folder. LocalGameDataRepo's preferences are
 * checked as well, including a setting kept in a separate preferences file that survives clear().
 */
package cz.ixderen.argame.data

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.argame.data.api.GameApi
import cz.ixderen.argame.data.api.GameApiRepo
import cz.ixderen.argame.data.api.SurveyApi
import cz.ixderen.argame.data.api.UtilsApi
import cz.ixderen.argame.data.cache.CacheRepo
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.GameGroupConfig
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.PinConfigData
import cz.ixderen.argame.data.model.PinUpload
import cz.ixderen.argame.data.model.response.GameConfigurationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStoreStandIn
import java.io.File

/** Where the game keeps its files and settings on the device, and what it reads back. */
@RunWith(RobolectricTestRunner::class)
class GameLocalDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val helper = GameFilesHelper(context)
    /**
     * A small 2×2 bitmap is enough, because the tests only check where the image files land.
     */
    private val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)

    @Before
    fun installKeyStore() = AndroidKeyStoreStandIn.install()

    /**
     * Resolves a path against context.cacheDir, the root the assertions expect the games_ar and
     * group_games_ar folders under.
     */
    private fun file(path: String) = File(context.cacheDir, path)

    @Test
    fun gameFilesLiveInTheGameFolderUnderTheChosenRoot() {
        // Before anything is saved, game 7 counts as having no data and has no folder.
        assertFalse(helper.hasGameData("7"))
        assertFalse(file("games_ar/game_7").exists())

        helper.saveConfig("7", GameConfigurationData(null, listOf(GameConfigurationData.GamePanel(id = 12, kind = "noar")), null, null))
        helper.saveUserConfig("7", UserConfiguration(true))
        // Pins are keyed by panel id, so panel 15's upload is read back through getValue(15).
        helper.savePinsConfig("7", PinConfigData(mapOf(15 to listOf(PinUpload(id = 1, lat = 50.0)))))
        assertTrue(file("games_ar/game_7/config-global.json").exists())
        assertTrue(helper.hasGameData("7"))
        assertEquals("noar", helper.getConfig("7")!!.gamePanels.single().kind)
        assertTrue(helper.getUserConfig("7")!!.hasAccessToDeveloperTools)
        assertEquals(50.0, helper.getPinsConfig("7")!!.pinConfigurations.getValue(15).single().lat!!, 0.0)

        // With a session stored, the repository keeps its games under the group root.
        val local = LocalGameDataRepo(context)
        // Storing session_id before building GameApiRepo makes its gameFilesHelper use the
        // group_games_ar root instead of games_ar.
        local.edit().putString("session_id", "s1").apply()
        val group = GameApiRepo(CacheRepo(), context, GameApi(local), UtilsApi(local), SurveyApi(local), local).gameFilesHelper
        group.saveGroupConfig("7", GameGroupConfig("s1"))
        assertTrue(file("group_games_ar/game_7/config-group.json").exists())
        assertEquals("s1", group.getGroupConfig("7")!!.sessionId)
        // The plain helper looks under games_ar, so it cannot see the group config saved under the
        // other root.
        assertNull(helper.getGroupConfig("7"))
    }

    @Test
    fun savedStateIsKeptPerGameUntilCleared() {
        helper.saveGameState("7", GameSavedStateData(descriptionSeen = true, successfulPanels = arrayListOf(12), unsuccessfulPanels = arrayListOf(13)))
        helper.saveGameState("8", GameSavedStateData())
        val state = helper.getSavedState("7")!!
        assertTrue(state.descriptionSeen)
        // Panel 12 is in the successful list and 13 in the unsuccessful one, so both count as
        // completed, and 14, in neither list, does not.
        assertEquals(listOf(true, true, false), listOf(12, 13, 14).map { state.isCompletedPanel(it) })

        // Clearing game 7 removes only its state, so game 8's state is still there.
        helper.clearGame("7")
        assertNull(helper.getSavedState("7"))
        assertNotNull(helper.getSavedState("8"))

        // The avatar and the developer config sit in the root and go with clearAllGames.
        helper.saveAvatar(bitmap)
        val developer = DeveloperConfigRepo(context)
        // The developer config is written into the games_ar root, beside the game folders rather
        // than inside one.
        developer.saveConfig(DeveloperConfig(0))
        assertTrue(file("games_ar/config-developer.json").exists())
        assertEquals(file("games_ar/avatar.png").path, helper.getAvatarPath())
        // Removes the avatar and every game folder, so the avatar path becomes null and game 8 no
        // longer has data.
        helper.clearAllGames()
        assertNull(helper.getAvatarPath())
        assertFalse(helper.hasGameData("8"))
    }

    @Test
    fun pinsAreFoundByTheLastSegmentOfTheirUrl() {
        helper.savePin("a.png", bitmap, "7")
        // The URL's last segment, a.png, matches the name the pin was saved under, so the saved
        // file's path is returned. b.png has no saved file, and getImage does not look among pins.
        assertEquals(file("games_ar/game_7/pins/a.png").path, helper.getPin("7", "https://cdn.example/pins/a.png"))
        assertNull(helper.getPin("7", "https://cdn.example/pins/b.png"))
        assertNull(helper.getImage("7", "https://cdn.example/pins/a.png"))
    }

    @Test
    fun gamePreferencesClearWithoutTouchingTheAudioSetting() {
        val local = LocalGameDataRepo(context)
        local.edit().putInt("survey_id", 0).putString("game_id", "7").apply()
        // A stored survey id of 0 reads back as null, while 3 reads back as 3.
        assertNull(local.getSurveyId())
        local.edit().putInt("survey_id", 3).apply()
        assertEquals(3, local.getSurveyId())

        // The audio flag lives in GAME_PERSISTENT_PREFERENCES, so local.clear() wipes game_id but
        // the stored false is still read afterwards.
        context.getSharedPreferences("GAME_PERSISTENT_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("audio_enabled", false).apply()
        local.clear()
        assertNull(local.prefs.getString("game_id", null))
        assertFalse(local.isAudioEnabled())
    }
}
