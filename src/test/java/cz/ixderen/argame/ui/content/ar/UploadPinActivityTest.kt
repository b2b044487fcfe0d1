/*
 * Drives the screen that places the player's avatar pin on a wall. Each test saves an avatar
 * image, opens UploadPinActivity for the sample game's "room_signatures" panel and picks a wall
 * cell through the wall view's click listener. The first test then checks the placed pin, the
 * upload the stub server stored with the cell's position, the posted game activity, the achieved
 * result and the saved state. The second checks that an avatar file holding no image still lets a
 * pick post its activity.
 */
package cz.ixderen.argame.ui.content.ar

import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import app.binding.ArUploadBindingBase
import app.game.GamePlay
import com.google.gson.JsonParser
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.data.model.ar.ArWallCell
import cz.ixderen.argame.sampleGame
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File
import java.net.URL

/** G6: a picked wall cell places the avatar pin, uploads the photo with its position and answers the panel. */
@RunWith(RobolectricTestRunner::class)
class UploadPinActivityTest {
    /**
     * Each test gets its own GamePlay, which holds the stub game server, the repository and the
     * app context the activities talk to, and is closed after the test.
     */
    private val play = GamePlay()

    @After
    fun stopServer() = play.close()

    @Test
    fun aPickedCellPlacesThePinAndUploadsThePhoto() {
        val panel = sampleGame(play.repo).gamePanels.first { it.kind == "room_signatures" }
        // The avatar is saved before the screen is built, so it is already on disk when the
        // activity sets up.
        GameFilesHelper(play.app).saveAvatar(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val activity = Robolectric.buildActivity(
            UploadPinActivity::class.java, Intent(play.app, UploadPinActivity::class.java).putExtra("GAME_PANEL", panel)
        ).setup().visible().get()
        val wall = (activity.binding as ArUploadBindingBase).wallView

        // The first fix asks the server for its altitude (240 + the nearest panel's id here), which
        // then replaces the GPS altitude of each fix.
        val fix = Location("gps").apply { latitude = panel.lat!!; longitude = panel.lng!!; altitude = 1.0 }
        // The activity gets a fresh copy of the fix on each try, and the wait ends only once the
        // altitude is no longer the 1.0 given, that is once the server's altitude has come back;
        // for a panel with id 12 that is 252.0.
        play.awaitOnMain { activity.onLocationChanged(Location(fix)); activity.lastLocation!!.altitude != 1.0 }
        // A delta of 0.0 makes the altitude match exactly.
        assertEquals(240.0 + panel.id!!, activity.lastLocation!!.altitude, 0.0)

        // The upload checked below must carry this cell's latitude, longitude and altitude.
        val cell = ArWallCell(3, Location("").apply { latitude = 50.089; longitude = 14.419; altitude = 248.0 })
        // Calling the wall's listener directly skips touch handling and tests only what a picked
        // cell starts.
        wall.wallClickListener!!.onCellChanged(cell)
        play.awaitOnMain { activity.isFinishing }

        // The wall must hold the activity's avatar pin and nothing else.
        assertEquals(listOf(activity.avatarPin), wall.avatarPins)
        // The uploads are read back over HTTP from the stub server with the stored access token,
        // so the check covers what the server received; single() fails on zero or several uploads.
        val upload = JsonParser.parseString(
            URL(play.server.baseUrl + "v2/game_panels/${panel.id}/uploads").openConnection()
                .apply { setRequestProperty("Authorization", play.local.prefs.getString("access_token", null)) }
                .getInputStream().reader().readText()
        ).asJsonObject["game_uploads"].asJsonArray.single().asJsonObject
        // The values are compared in the order lat, lng, alt.
        assertEquals(listOf(50.089, 14.419, 248.0), listOf("lat", "lng", "alt").map { upload[it].asDouble })
        assertEquals("room_signatures", play.server.activities.single().kind)
        assertTrue(shadowOf(activity).resultIntent.getParcelableExtra<QuestOutput>("quest_output")!!.isAchieved)
        assertTrue(panel.id in activity.state.savedState!!.achievedPanels)
    }

    @Test
    fun aCorruptAvatarStillLetsACellBePicked() {
        val panel = sampleGame(play.repo).gamePanels.first { it.kind == "room_signatures" }
        // Saving a real bitmap first creates the avatar path, and the file is then overwritten
        // with text, so the path exists but holds no image.
        GameFilesHelper(play.app).run { saveAvatar(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)); File(getAvatarPath()!!).writeText("not an image") }
        // As on a device, a file that is no image decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = Robolectric.buildActivity(
            UploadPinActivity::class.java, Intent(play.app, UploadPinActivity::class.java).putExtra("GAME_PANEL", panel)
        ).setup().visible().get()
        (activity.binding as ArUploadBindingBase).wallView.wallClickListener!!
            .onCellChanged(ArWallCell(3, Location("").apply { latitude = 50.089; longitude = 14.419; altitude = 248.0 }))
        play.awaitOnMain { activity.isFinishing }
        // Even with an avatar that decodes to nothing, exactly one activity of the panel's kind
        // reaches the server.
        assertEquals("room_signatures", play.server.activities.single().kind)
    }
}
