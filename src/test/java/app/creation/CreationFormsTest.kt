/*
 * Drives the Create tab in the running app through the inherited scenario and wait helpers, and
 * checks what each form keeps and what it sends. Each case opens a form, picks a location, fills
 * fields found by label, and then either comes back from another screen and reads the form again,
 * or submits and reads the item the stub backend stored. The backend's item map is the only record
 * of what was sent, so those cases wait for it to change before asserting.
 */
package app.creation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.map.helpers.until
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

/** M11, M12, M15: the Create tab's forms keep what was typed, take the start date shown and come back from the map. */
// A tall screen, so each form shows whole above its bottom bar, where taps land.
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CreationFormsTest : CreationTab() {
    /** The form's input labelled [label]. */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    @Test
    fun aPlacesNameTypedBeforeItsPhotosAreAddedIsStillThereAfter() {
        AppData().use { app ->
            createTab(app).use { scenario ->
                compose.onNodeWithText("Place").performClick()
                // Choosing the current location is the step that opens the form itself.
                waitFor("Use my current location")
                compose.onNodeWithText("Use my current location").performClick()
                waitFor("About the place")
                field("Name").performTextInput("Old Mill")
                // Index 1 takes the second node showing Photos, the one that leads to the photo
                // options.
                compose.onAllNodesWithText("Photos")[1].performClick()
                compose.onNodeWithText("Choose from photos").performClick()
                scenario.onActivity { activity ->
                    val request = shadowOf(activity).nextStartedActivityForResult
                    // The file lies in the cache directory so the Uri points at real PNG bytes.
                    val photo = File(activity.cacheDir, "device.png").apply { writeBytes(png(40, 30)) }
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
                }
                // The test waits for an enabled Save the photo node, not only one with that text.
                waitUntil { compose.onAllNodes(hasText("Save the photo") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Save the photo").performClick()
                // A single Remove the photo control means exactly one photo is attached.
                waitUntil { compose.onAllNodesWithContentDescription("Remove the photo").fetchSemanticsNodes().size == 1 }
                compose.onNodeWithText("Save").performClick()
                waitFor("About the place")
                // Back on the form, the name typed before the photo flow must still show.
                field("Name").assert(hasText("Old Mill"))
            }
        }
    }

    @Test
    fun aNewPlacesPhoneIsStoredWhole() {
        AppData().use { app ->
            createTab(app).use {
                compose.onNodeWithText("Place").performClick()
                waitFor("Use my current location")
                compose.onNodeWithText("Use my current location").performClick()
                waitFor("About the place")
                field("Name").performTextInput("Old Mill")
                compose.onNodeWithText("Category").performClick()
                waitFor("Culture")
                compose.onNodeWithText("Culture").performClick()
                // performTextReplacement clears whatever the field holds first, while Name and
                // Phone are typed with performTextInput.
                field("City").performTextReplacement("Praha")
                field("Country").performTextReplacement("CZ")
                field("Phone").performTextInput("541000111")
                compose.onNodeWithText("Next").performClick()
                // Next sends the form; the test waits until a place item reaches the backend.
                waitUntil { app.server!!.backend.items.values.any { it.kind == "place" } }
                // single() also requires that place to be the only item stored, and tel must hold
                // all nine digits.
                assertEquals("541000111", app.server!!.backend.items.values.single().fields.get("tel").asString)
            }
        }
    }

    @Test
    fun okOnTheUntouchedStartDatePickerKeepsTodayAndTheEventIsSaved() {
        AppData().use { app ->
            createTab(app).use {
                compose.onNodeWithText("Event").performClick()
                waitFor("Use my current location")
                compose.onNodeWithText("Use my current location").performClick()
                waitFor("About the event")
                field("Name").performTextInput("Mill fest")
                compose.onNodeWithText("Category").performClick()
                waitFor("Concert")
                compose.onNodeWithText("Concert").performClick()
                field("City").performTextReplacement("Praha")
                field("Country").performTextReplacement("CZ")
                // The time picker is confirmed first, so the date picker's OK is the one under
                // test.
                compose.onNodeWithText("Start time").performClick()
                waitFor("OK")
                compose.onNodeWithText("OK").performClick()
                // The start date shows today; OK on its picker, with no day picked there, keeps it.
                compose.onNodeWithText("Start date").performClick()
                waitFor("OK")
                compose.onNodeWithText("OK").performClick()
                // No OK node left means both pickers have closed before Next is checked.
                waitUntil { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isEmpty() }
                compose.onNodeWithText("Next").assert(isEnabled()).performClick()
                waitUntil { app.server!!.backend.items.values.any { it.kind == "event_action" } }
                val event = app.server!!.backend.items.values.single { it.kind == "event_action" }
                // Only the first ten characters, the yyyy-MM-dd form LocalDate.toString gives, are
                // compared, so the time of day plays no part.
                assertEquals(LocalDate.now().toString(), event.fields.get("datum_od").asString.take(10))
            }
        }
    }

    @Test
    fun aNewPlaceLocatedOnTheMapFirstReachesItsForm() {
        AppData().use { app ->
            createTab(app).use {
                compose.onNodeWithText("Place").performClick()
                waitFor("Choose on the map")
                // Picking the point on the map must also end on the place form.
                compose.onNodeWithText("Choose on the map").performClick()
                waitFor("Choose this location")
                compose.onNodeWithText("Choose this location").performClick()
                waitFor("About the place")
            }
        }
    }

    @Test
    fun aPostsLocationChosenOnTheMapComesBackToThePostForm() {
        AppData().use { app ->
            createTab(app).use {
                // The text is written before the map opens, so the form must keep it through the
                // trip and back.
                writePost("Sunset from the Svaty Kopecek road")
                compose.onNodeWithText("Location").performClick()
                waitFor("Choose this location")
                compose.onNodeWithText("Choose this location").performClick()
                // The map opened straight from the form leaves for the form, which keeps its text and shows the point.
                waitFor("Position on the map")
                // The screen's only text input must still hold that text.
                compose.onNode(hasSetTextAction()).assert(hasText("Sunset from the Svaty Kopecek road"))
            }
        }
    }
}
