/*
 * Drives ArGameService under Robolectric with DebugFlags supplying the game data, saved state and
 * developer config. The test feeds location fixes to checkNearbyPanels, then reads the broadcasts
 * and notifications from the shadow objects. It checks that the notification is posted once and
 * recorded in the saved state, and is removed when the service is destroyed.
 */
package cz.ixderen.argame.service

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import app.common.util.AppUtils
import app.game.GamePlay
import app.location3.DebugFlags
import cz.ixderen.argame.data.model.DeveloperConfig
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.sampleGame
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G3: near a map panel the game service notifies the player once and tells the game screens. */
@RunWith(RobolectricTestRunner::class)
class ArGameServiceTest {
    private val play = GamePlay()

    /**
     * Closes the GamePlay after each test.
     */
    @After
    fun stopServer() = play.close()

    @Test
    fun aPanelWithinFifteenMetresIsAnnouncedOnce() {
        // The notification can only be posted once the permission is granted and the channels
        // exist.
        shadowOf(play.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppUtils.createNotificationChannels(play.app)
        val panel = sampleGame(play.repo).gamePanels.first { it.answerType == "2_buttons" }
        DebugFlags.gameData = sampleGame(play.repo)
        DebugFlags.gameState = GameSavedStateData()
        // A fresh saved state starts with no seen notifications, so the first near fix can notify.
        DebugFlags.developerConfig = DeveloperConfig(false, false, false, false, true, false, false, false)
        val controller = Robolectric.buildService(ArGameService::class.java).create()
        val service = controller.get()
        fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

        // 0.0001° of latitude is about 11 m, near the panel. The second fix is on the panel, and
        // 0.01° is about 1.1 km away.
        service.checkNearbyPanels(at(panel.lat!! + 0.0001, panel.lng!!))
        service.checkNearbyPanels(at(panel.lat!!, panel.lng!!))
        service.checkNearbyPanels(at(panel.lat!! + 0.01, panel.lng!!))

        val broadcasts = shadowOf(play.app).broadcastIntents.filter { it.action == "cz.ixderen.argame.NEAR_GAME_PANEL" }
        // Both near fixes broadcast the panel, but only one notification is posted, because the
        // panel id is recorded in seenNotifications after the first.
        assertEquals(listOf(panel.id, panel.id), broadcasts.map { it.getParcelableExtra<GameConfigurationData.GamePanel>("GAME_PANEL")!!.id })
        val notifications = shadowOf(play.app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        assertEquals(listOf(panel.id), DebugFlags.gameState.seenNotifications)
        // None of the fixes passed in set an altitude, yet the last stored location has 280.0.
        assertEquals(280.0, DebugFlags.lastLocation!!.altitude, 0.0)

        // Leaving the game takes the panel notices away.
        controller.destroy()
        assertEquals(0, shadowOf(play.app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
