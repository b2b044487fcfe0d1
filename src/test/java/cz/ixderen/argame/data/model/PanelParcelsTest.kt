/*
 * Checks Parcelable round trips for the panel types passed between screens, including null fields.
 * Also checks how ArWallBoundaries builds the opposite wall corners and the centre from two corner
 * points.
 */
package cz.ixderen.argame.data.model

import android.os.Parcel
import android.os.Parcelable
import cz.ixderen.argame.data.model.ar.ArWallBoundaries
import cz.ixderen.argame.data.model.response.GameConfigurationData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Panels handed between the game's screens, and the wall a signature panel stands up. */
@RunWith(RobolectricTestRunner::class)
class PanelParcelsTest {
    /**
     * The top-left wall corner is given as strings, the form Point takes.
     */
    private val panel = GameConfigurationData.GamePanel(id = 16, kind = "room_signatures", lat = 50.089, lng = 14.419,
        virtualWallTopLeft = GameConfigurationData.GamePanel.Point("50.0891", "14.4189", "250"))

    /**
     * Writes the value, rewinds the parcel to position 0 so the creator reads from the start, and
     * recycles the parcel after reading.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun panelsSurviveAParcel() {
        assertEquals(PanelOnMap(2, panel, true), roundTrip(PanelOnMap(2, panel, true), PanelOnMap.CREATOR))
        assertEquals(QuestOutput(panel, false, "No"), roundTrip(QuestOutput(panel, false, "No"), QuestOutput.CREATOR))
        // The null panel and null text must come back as null.
        assertEquals(QuestOutput(null, true, null), roundTrip(QuestOutput(null, true, null), QuestOutput.CREATOR))
    }

    @Test
    fun wallCornersSwapHeightsAndTheCenterIsTheMean() {
        val wall = ArWallBoundaries(
            GameConfigurationData.GamePanel.Point("50.0", "14.0", "10"),
            GameConfigurationData.GamePanel.Point("50.2", "14.4", "30"))
        // The start corner is at 10 m and the end corner at 30 m. Each derived corner keeps its
        // own position but takes the other corner's height.
        assertEquals(listOf(50.0, 14.0, 30.0), wall.startAtEndHeight.let { listOf(it.latitude, it.longitude, it.altitude) })
        assertEquals(listOf(50.2, 14.4, 10.0), wall.endAtStartHeight.let { listOf(it.latitude, it.longitude, it.altitude) })
        // The centre is the mean of the two corners: (50.0 + 50.2) / 2 = 50.1, (14.0 + 14.4) / 2 =
        // 14.2, and (10 + 30) / 2 = 20.
        assertEquals(50.1, wall.center.latitude, 1e-9)
        assertEquals(14.2, wall.center.longitude, 1e-9)
        assertEquals(20.0, wall.center.altitude, 1e-9)
    }
}
