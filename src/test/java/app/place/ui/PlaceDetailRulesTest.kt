/*
 * Exercises the rules behind the place detail's actions. The first test runs the visit and photo
 * handlers twice, once signed out and once signed in, sharing one place view model and one track
 * view model across both rounds. Each round gets fresh prompt, visit and sheet states, so the
 * results of one round cannot leak into the other. The second test opens the place screen by
 * route, first with the created-place offer and then without it, and deletes the place through the
 * options menu.
 */
package app.place.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cache.AppData
import app.chart.TrackViewModel
import app.details.settled
import app.details.signInApp
import app.details.startAt
import app.map.helpers.until
import app.place.viewModel
import app.place.until as untilIdle
import app.toggle.ToggleHandler
import app.ui.compose.MultiActionLambda
import app.ui.follow.FollowContentLambda
import com.google.gson.JsonParser
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import ui.photoedit.CameraPermissionState
import kotlin.jvm.internal.Ref

/** The rules the place detail rests on: a visitor is asked to sign in; a created place offers a post; its owner removes it. */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailRulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aVisitorIsAskedToSignInBeforeAVisitOrAPhotoAndASignedInUsersVisitIsSent() {
        AppData().use { app ->
            app.signInApp()
            app.server!!.backend.items[801] = Backend.Item(801, "place", 1, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Old Mill", "lat": 50.08, "lng": 14.41}""").asJsonObject)
            // The handlers launch their work in a Main-dispatcher scope, and untilIdle waits for
            // it below.
            val scope = CoroutineScope(Dispatchers.Main)
            val place = app.viewModel { a, r -> PlaceDetailViewModel(a, r) }
            val track = app.viewModel(::TrackViewModel)
            // The same steps run signed out and signed in. Only the session flag changes what they
            // do.
            for (signedIn in listOf(false, true)) {
                // The prompt state is wrapped in a reference because FollowContentLambda takes the
                // reference, while ToggleHandler takes its element; both write the same state.
                val prompt = Ref.ObjectRef<androidx.compose.runtime.MutableState<Boolean>>().apply { element = mutableStateOf(false) }
                val session = mutableStateOf(signedIn)
                val placeVisit = mutableStateOf<Data<*>>(Data.empty<Any>())
                val trackVisit = mutableStateOf<Data<*>>(Data.empty<Any>())
                // The photo sheet starts open, so the round can tell whether the photo action
                // replaced it with the camera picker.
                val photos = CameraPermissionState().apply { setSheetVisible(true) }
                // Asks to mark a visit to place 801, with the result written to placeVisit.
                FollowContentLambda(prompt, scope, session, place, placeVisit, 5)(801, true)
                // Asks to mark the visit through the track view model, with the result written to
                // trackVisit.
                ToggleHandler(scope, session, prompt.element, track, 801, trackVisit)(801, true)
                MultiActionLambda(prompt, photos, session, 10)()
                // Signed out, nothing is sent, so the condition is met at once. Signed in, it
                // waits for both visit requests to succeed.
                untilIdle { !signedIn || (placeVisit.value.isSuccess() && trackVisit.value.isSuccess()) }
                // The sign-in prompt is raised exactly in the signed-out round.
                assertEquals(!signedIn, prompt.element.value)
                assertEquals(signedIn, placeVisit.value.isSuccess() && trackVisit.value.isSuccess())
                // Signed in, the photo controls leave their sheet for the camera picker.
                assertEquals(signedIn, photos.isCameraPickerVisible())
                // Signed out, the sheet stays open because the photo action is held back by the
                // prompt.
                assertEquals(!signedIn, photos.isSheetVisible())
            }
        }
    }

    @Test
    fun aCreatedPlaceOffersAPostAboutItWhichCanBeDeclinedAndItsOwnerRemovesIt() {
        AppData().use { app ->
            val user = app.signInApp()
            val backend = app.server!!.backend
            // The item is stored under the signed-in user's id, so that user owns the place and is
            // offered the delete.
            backend.items[801] = Backend.Item(801, "place", user.id, "2026-01-01T10:00:00",
                JsonParser.parseString("""{"nazev": "Old Mill", "mesto": "Praha", "ulice": "Kampa 1", "lat": 50.08, "lng": 14.41}""").asJsonObject)
            // showCreatedSheet=true in the route is what opens the post offer on arrival.
            compose.startAt("main/place?placeId=801&placeName=&showCreatedSheet=true").settled {
                compose.until { compose.onAllNodesWithText("Write a post about it?").fetchSemanticsNodes().isNotEmpty() }
                // Declined, the offer closes and the place stays.
                compose.onNodeWithText("No").performClick()
                compose.onNodeWithText("Write a post about it?").assertDoesNotExist()
                compose.onNodeWithText("Old Mill").assertExists()
            }
            // The same place without the flag shows its detail but no offer.
            compose.startAt("main/place?placeId=801&placeName=&showCreatedSheet=false").settled {
                compose.until { compose.onAllNodesWithText("Old Mill").fetchSemanticsNodes().isNotEmpty() }
                assertTrue(compose.onAllNodesWithText("Write a post about it?").fetchSemanticsNodes().isEmpty())
                compose.onNodeWithContentDescription("More options").performClick()
                // Deleting goes through the options menu and then a Yes confirmation.
                compose.onNodeWithText("Delete").performClick()
                compose.onNodeWithText("Yes").performClick()
                compose.until { compose.onAllNodesWithText("Old Mill").fetchSemanticsNodes().isEmpty() }
                // The deletion reaches the backend, not just the screen.
                assertFalse(801 in backend.items)
            }
        }
    }
}
