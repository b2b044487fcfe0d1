/*
 * Opens a place by deep link after uploading three attachments to it, and walks its gallery: the
 * header's photo count opens a grid, a grid cell opens the pager at that position, and the pager's
 * media views are looked up in the activity's view tree. The search is needed because the players
 * are Android views inside the Compose UI, so their media3 players are read directly and each
 * current item's URI is compared with the uploaded file's URL.
 */
package gallery

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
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
import stubs.backend.Backend

/** M12: a place's photos open its gallery, whose pager plays a video and an audio attachment through media3. */
@RunWith(RobolectricTestRunner::class)
class GalleryScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Depth-first search that checks a view before its children and returns the first match of the
     * type, or null when the tree holds none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun aPlacesPhotosOpenItsGalleryWhosePagerPlaysItsMedia() {
        AppData().use { app ->
            val user = app.signInApp()
            app.server!!.backend.items[801] = Backend.Item(801, "place", user.id, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Old Mill", "lat": 50.08, "lng": 14.41}""").asJsonObject)
            // Each upload goes straight to the backend for item 801 without the UI, and fails the
            // test through !! if the body is missing.
            fun upload(bytes: ByteArray) = runBlocking {
                app.creationApi.getService().uploadPhoto(null, null, null, bytes.toRequestBody(), 801).body()!!
            }
            upload(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))
            upload("\u0000\u0000\u0000\u0018ftypisom".toByteArray(Charsets.ISO_8859_1))
            upload("ID3\u0004\u0000".toByteArray(Charsets.ISO_8859_1))
            // Builds the URL at which the server serves the item's n-th image, counting uploads
            // from 0 in the order they were made.
            val mediaUrl = { n: Int -> app.server!!.url + "images/" + (app.server!!.backend.items[801]!!.images[n]) }

            app.startWithLink("https://example.org/app?objectid=801").settled { scenario ->
                compose.untilShown("Old Mill")
                // The header's photo count opens the gallery.
                compose.onNodeWithText("3").performClick()
                // The grid's cells (the first commit's PagerPageLambda, case 0), in the gallery's order.
                val cells = { compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction())) }
                // All three uploads must be in the grid before a cell is clicked.
                compose.until { cells().fetchSemanticsNodes().size == 3 }

                // The second cell opens the pager on page 2 of 3, whose view holds a PlayerView.
                cells()[1].performClick()
                compose.until { compose.onAllNodesWithText("2 / 3").fetchSemanticsNodes().isNotEmpty() }
                scenario.onActivity {
                    val video = it.window.decorView.find(PlayerView::class.java)!!
                    // Its player is loaded with the second upload's URL.
                    assertEquals(mediaUrl(1), video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
                }

                // Back leaves the pager for the grid, so the third cell can be clicked.
                scenario.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
                cells()[2].performClick()
                compose.until { compose.onAllNodesWithText("3 / 3").fetchSemanticsNodes().isNotEmpty() }
                scenario.onActivity {
                    // The third page holds a PlayerControlView, and its player has the third
                    // upload's URL.
                    val audio = it.window.decorView.find(PlayerControlView::class.java)!!
                    assertEquals(mediaUrl(2), audio.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
                }
            }
        }
    }
}
