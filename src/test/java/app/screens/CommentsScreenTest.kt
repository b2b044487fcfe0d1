/*
 * Opens the app from a link to object 801, goes from its detail to the comments screen, and adds a
 * comment. The backend item and one existing comment are set up before the app starts. The test
 * then opens the comments from the detail and waits for the existing comment. It checks that Send
 * is disabled while the field is empty, types and sends, and waits until the new text appears
 * exactly once.
 */
package app.screens

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.cache.AppData
import app.details.settled
import app.details.signInApp
import app.details.untilShown
import app.details.startWithLink
import app.map.helpers.until
import com.google.gson.JsonParser
import cz.ixderen.arthur.data.model.request.AddCommentRequest
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M13: a place's comments open from its detail, list what was written and add a comment; the send button is off while the field is empty. */
@RunWith(RobolectricTestRunner::class)
class CommentsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPlacesCommentsOpenFromItsDetailAndACommentIsAdded() {
        AppData().use { app ->
            app.signInApp()
            // The place is put straight into the backend's items map under 801, the id that the
            // link's objectid parameter asks for.
            app.server!!.backend.items[801] = Backend.Item(801, "place", 1, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Old Mill", "lat": 50.08, "lng": 14.41}""").asJsonObject)
            // One comment is written before the screen opens, so the list is not empty when it
            // first shows.
            runBlocking { app.commentsApi.getService().addComment(AddCommentRequest(801, "Nice mill")) }
            app.startWithLink("https://example.org/app?objectid=801").settled {
                compose.untilShown("Visited by 1 people")
                // performScrollTo brings the line into view before the click, in case it lies
                // below the visible part of the detail.
                compose.onNodeWithText("Visited by 1 people").performScrollTo().performClick()
                compose.until { compose.onAllNodesWithText("Nice mill").fetchSemanticsNodes().isNotEmpty() }

                compose.onNodeWithContentDescription("Send").assertIsNotEnabled()

                compose.onNode(hasSetTextAction()).performTextInput("Lovely place")
                compose.onNodeWithContentDescription("Send").performClick()
                // Requiring exactly one node also shows that the added comment is not listed
                // twice.
                compose.until { compose.onAllNodesWithText("Lovely place").fetchSemanticsNodes().size == 1 }
                // The earlier comment is still listed after the new one is added.
                compose.onNodeWithText("Nice mill").assertExists()
            }
        }
    }
}
