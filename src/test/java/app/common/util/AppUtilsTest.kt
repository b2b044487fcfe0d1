/*
 * Calls AppUtils.createNotificationChannels once and reads back what the NotificationManager
 * holds: the group, the three channel ids, each channel's importance and the vibration settings.
 */
package app.common.util

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's notification channels, which its service and player post to. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun theGamesChannelsAreCreatedInOneGroupAndOnlyCheckpointsAlert() {
        val context: Context = ApplicationProvider.getApplicationContext()
        AppUtils.createNotificationChannels(context)

        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Only the group's display name is compared here; its id is checked through each channel's
        // group below.
        assertEquals(listOf("AR game"), manager.notificationChannelGroups.map { it.name.toString() })
        val channels = manager.notificationChannels.associateBy { it.id }
        assertEquals(setOf("ArthurArGameLifecycleChannel", "ArthurArGameCheckpointsChannel", "ArthurArGameMediaPlayer"), channels.keys)
        assertEquals(setOf("ArthurArGameNotifications"), channels.values.map { it.group }.toSet())
        // Importances follow the order of the ids listed below: low, max, default.
        assertEquals(
            listOf(NotificationManager.IMPORTANCE_LOW, NotificationManager.IMPORTANCE_MAX, NotificationManager.IMPORTANCE_DEFAULT),
            listOf("ArthurArGameLifecycleChannel", "ArthurArGameCheckpointsChannel", "ArthurArGameMediaPlayer").map { channels.getValue(it).importance },
        )
        val checkpoints = channels.getValue("ArthurArGameCheckpointsChannel")
        assertEquals(true, checkpoints.shouldVibrate())
        // The checkpoint channel's pattern is five entries of 500 ms.
        assertArrayEquals(longArrayOf(500, 500, 500, 500, 500), checkpoints.vibrationPattern)
        assertEquals(false, channels.getValue("ArthurArGameMediaPlayer").shouldVibrate())
    }
}
