package app.home

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.map.helpers.until
import app.place.place
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import com.google.gson.JsonObject
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.BackendServer
import kotlin.coroutines.CoroutineContext

/**
 * The launcher's lists against the backend stand-in as a user meets them (M4, M5, M6, M9, M11,
 * M14): what is created reaches Home, see-all tracks, the filters on the events and tracks pages,
 * the feed signed out, the map tab's markers after a detail and the events' times.
 */
// A tall screen, so the post form shows whole above its bottom bar, where taps land.
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class HomeListsTest : HomeLauncher() {
    /** Puts an object straight into the stand-in, as its author sent its [fields] (no app call creates tracks). */
    private fun item(id: Int, kind: String, name: String, lat: Double, fields: JsonObject.() -> Unit = {}) {
        server.backend.items[id] = Backend.Item(id, kind, 1, "2024-01-01T00:00", JsonObject().apply {
            addProperty("nazev", name); addProperty("lat", lat); addProperty("lng", 14.0); fields()
        })
    }

    /** Publishes a post from the Create tab; saved, the form goes back to Home, whose feed then lists it. */
    private fun publishAndSeeOnHome() {
        // Until the user's profile has loaded, the tab asks to log in; the prompt is closed and the tab tried again.
        while (true) {
            compose.onNodeWithText("Create").performClick()
            compose.until { listOf("Event", "Not now").any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            if (compose.onAllNodesWithText("Event").fetchSemanticsNodes().isNotEmpty()) break
            compose.onNodeWithText("Not now").performClick()
        }
        compose.onNodeWithText("Post").performClick()
        compose.until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Lovely view")
        compose.onNodeWithText("Publish post").performScrollTo().performClick()
        gone("Publish post")
        compose.until { listed("Hello from Ann", "Lovely view") }
    }

    @Test
    fun aPostSavedFromTheCreateTabShowsOnHome() {
        signUp("ann@example.org")
        post("Hello from Ann")
        chooseLocation()
        start().use {
            shows("Hello from Ann")
            publishAndSeeOnHome()
        }
    }

    @Test
    fun aPostSavedAfterTheTabsWereTappedShowsOnTheHomeShown() {
        runBlocking { apis.authApi.getService().register(RegistrationRequest("Ann", 1, "Novak", 50.0, 14.0, "secret1", username = "ann@example.org")) }
        item(900, "post", "", 50.0) { addProperty("obsah", "Hello from Ann"); addProperty("privacy", 0) }
        chooseLocation()
        start().use {
            compose.onNodeWithText("Menu").performClick()
            compose.onNode(hasText("Log in") and hasClickAction()).performClick()
            compose.onNode(hasText("E-mail") and hasSetTextAction()).performTextInput("ann@example.org")
            compose.onNode(hasText("Password") and hasSetTextAction()).performTextInput("secret1")
            compose.onNode(hasText("Log in") and hasClickAction()).performClick()
            compose.until { app.preferencesRepo.loggedIn.value }
            // Each tab tapped goes on top of the tabs' stack: this Home lies above the first one.
            compose.onNodeWithText("Home").performClick()
            shows("Hello from Ann")
            publishAndSeeOnHome()
        }
    }

    @Test
    fun aPullOnAPageLoadsItAgain() {
        signUp("ann@example.org")
        runBlocking { apis.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.01)) }
        chooseLocation()
        start().use {
            compose.onNodeWithText("Places").performClick()
            shows("Old Mill")
            runBlocking { apis.creationApi.getService().updatePlaceDetail(place("New Mill", 50.02)) }
            compose.onNode(pageList and hasAnyDescendant(hasText("Old Mill"))).performTouchInput { swipeDown() }
            compose.until { listed("Old Mill", "New Mill") }
        }
    }

    @Test
    fun seeAllTracksListsEveryTrackTheSearchFound() {
        signUp("ann@example.org")
        (1..4).forEach { item(900 + it, "track", "Mill trail $it", 50.0 + it / 100.0) }
        chooseLocation()
        start().use {
            compose.onNodeWithContentDescription("Search").performClick()
            compose.onNode(hasSetTextAction()).performTextInput("trail")
            compose.mainClock.advanceTimeBy(700)
            shows("Tracks (4)")
            // The search shows three; see all lists the fourth too.
            compose.onNodeWithText("See all").performClick()
            gone("Tracks (4)")
            shows("Mill trail 1")
            assertTrue(listed("Mill trail 1", "Mill trail 4"))
        }
    }

    @Test
    fun theFiltersRadiusNarrowsTheEventsAndTheirDifficultyTheTracks() {
        signUp("ann@example.org")
        item(901, "event_action", "Mill fest", 50.02) { addProperty("datum_od", "2030-05-01") }
        item(902, "event_action", "Far fest", 51.0) { addProperty("datum_od", "2030-05-01") }
        item(903, "track", "Easy loop", 50.01) { addProperty("track_difficulty", 1) }
        item(904, "track", "Hard climb", 50.01) { addProperty("track_difficulty", 3) }
        chooseLocation()
        start().use {
            compose.onNodeWithText("Events").performClick()
            shows("Mill fest")
            assertTrue(listed("Mill fest", "Far fest"))
            compose.onNodeWithContentDescription("Filters").performClick()
            compose.onNode(hasSetTextAction()).performTextInput("15")
            compose.onNodeWithText("Hard").performClick()
            compose.onNodeWithText("Save").performClick()
            gone("Save")
            // Within 15 km the near event stays and the far one goes.
            compose.until { !listed("Mill fest", "Far fest") }
            shows("Mill fest")
            compose.onNodeWithText("Tracks").performClick()
            shows("Hard climb")
            // The tracks shown before the filters' reload reached them may still list the easy one.
            compose.until { !listed("Hard climb", "Easy loop") }
            shows("Hard climb")
        }
    }

    @Test
    fun signedOutTheFeedListsThePublicPosts() {
        item(900, "post", "", 50.0) { addProperty("obsah", "Hello from Ann"); addProperty("privacy", 0) }
        chooseLocation()
        start().use {
            shows("Hello from Ann")
            compose.onNodeWithText("Sign in first", substring = true).assertDoesNotExist()
        }
    }

    /** The map views shown in [root]. */
    private fun mapViewsIn(root: View): List<MapView> = when (root) {
        is MapView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { mapViewsIn(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun backOnTheMapTabFromADetailTheMarkersShowAgain() {
        signUp("ann@example.org")
        item(901, "place", "Old Mill", 50.0)
        chooseLocation()
        start().use { scenario ->
            lateinit var root: View
            scenario.onActivity { root = it.window.decorView }
            fun marked(map: MapView) = map.annotations.managers.filterIsInstance<PointAnnotationManager>().flatMap { it.annotations }
            compose.onNodeWithText("Map").performClick()
            compose.until { mapViewsIn(root).singleOrNull()?.let { marked(it).isNotEmpty() } == true }
            // The marker's tap opens the place; back from it, the tab's new map marks it again, undragged.
            val first = mapViewsIn(root).single()
            scenario.onActivity {
                val manager = first.annotations.managers.filterIsInstance<PointAnnotationManager>().single { it.annotations.isNotEmpty() }
                val at = first.getMapboxMap().pixelForCoordinate(manager.annotations.single().point)
                manager.click(first.getMapboxMap(), at.x.toFloat(), at.y.toFloat() - 2)
            }
            compose.until { !first.isAttachedToWindow }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.until { compose.onAllNodesWithContentDescription("My location").fetchSemanticsNodes().isNotEmpty() && mapViewsIn(root).size == 1 }
            val again = mapViewsIn(root).single()
            assertTrue(again !== first)
            compose.until { marked(again).isNotEmpty() }
        }
    }

    @Test
    fun anEventsStartTimeShowsInItsRowAndOnItsDetail() {
        signUp("ann@example.org")
        // As the event form sends them: dates yyyy-MM-dd and the start time HH:mm:00.
        item(901, "event_action", "Gig", 50.01) { addProperty("datum_od", "2030-05-01"); addProperty("time_start", "19:00:00") }
        item(902, "event_action", "Jazz week", 50.02) {
            addProperty("datum_od", "2030-06-01"); addProperty("datum_do", "2030-06-03"); addProperty("time_start", "19:30:00")
        }
        chooseLocation()
        start().use {
            compose.onNodeWithText("Events").performClick()
            shows("Gig")
            compose.onNodeWithText("1.5. 19:00").assertExists()
            compose.onNodeWithText("Jazz week").performClick()
            shows("1.6-3.6. 2030 (19:30)")
        }
    }
}
