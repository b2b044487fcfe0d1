/*
 * Checks a place's share and contact actions on the screen opened from an app link. The place is
 * seeded with an e-mail and a website, and a photo is uploaded for it through the creation API.
 * The share button is expected to start a chooser wrapping a send intent that carries a stream
 * URI. The E-mail and Website entries are expected to start their own intents, each read back from
 * the activity's record of started activities.
 */
package app.place.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.cache.AppData
import app.details.settled
import app.details.signInApp
import app.details.untilShown
import app.details.startWithLink
import app.map.helpers.until
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.File

/** M22: a place's share writes its photo to the shared file and offers it; its e-mail and web links start their intents. */
@RunWith(RobolectricTestRunner::class)
class PlaceShareContactTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPlacesShareOffersItsPhotoAndItsContactsOpenMailAndTheWeb() {
        AppData().use { app ->
            val user = app.signInApp()
            // The place is owned by the signed-in user and carries an e-mail and a link_popis
            // website, which the contact entries use.
            app.server!!.backend.items[801] = Backend.Item(801, "place", user.id, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Old Mill", "lat": 50.08, "lng": 14.41, "email": "mill@example.org", "link_popis": "https://mill.example.org"}""").asJsonObject)
            // Any PNG serves as the photo, so one is read from the app's resources.
            val photo = File("src/main/res/drawable/ic_clock.png").readBytes()
            // Attaches the photo to place 801. The three leading arguments are null.
            runBlocking { app.creationApi.getService().uploadPhoto(null, null, null, photo.toRequestBody(), 801) }

            app.startWithLink("https://example.org/app?objectid=801").settled { scenario ->
                compose.untilShown("Old Mill")
                compose.onNodeWithContentDescription("Share").performClick()
                var offered: Intent? = null
                // The share intent starts after work off the click, so the test polls the activity
                // and keeps the first intent it finds.
                compose.until { scenario.onActivity { offered = offered ?: shadowOf(it).nextStartedActivity }; offered != null }
                // The started intent is a chooser, and the send intent sits in its EXTRA_INTENT.
                val send = offered!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals(Intent.ACTION_SEND, send.action)
                // The photo is offered through a fixed content URI from the app's file provider,
                // not as a raw file path.
                assertEquals("content://cz.ixderen.arthur.provider/share/share.png", send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java).toString())

                compose.onNodeWithText("E-mail").performScrollTo().performClick()
                scenario.onActivity {
                    // The e-mail entry is also wrapped in a chooser whose inner intent lists the
                    // place's address.
                    val mail = shadowOf(it).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                    assertEquals(listOf("mill@example.org"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
                }
                compose.onNodeWithText("Website").performScrollTo().performClick()
                // The website entry starts an intent whose data is the place's link.
                scenario.onActivity { assertEquals("https://mill.example.org", shadowOf(it).nextStartedActivity.dataString) }
            }
        }
    }
}
