/*
 * Drives the launcher's Home tab end to end under Robolectric, using the helpers inherited from
 * HomeLauncher. Each test seeds the backend through the app's API clients with signUp, post and
 * creationApi calls, or writes to server.backend.items for kinds that no client call creates. It
 * then launches MainActivity with start(), taps Compose nodes, and waits on shows, listed and gone
 * until the screen settles. chooseLocation runs before start in every test but one, which
 * withholds it to reach the error state. Tests that assert on routes rebuild the activity's
 * content with withNavController so they hold the controller themselves.
 */
package app.home

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.map.helpers.until
import app.place.event
import app.support.NavigateLambda
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import app.place.place
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import com.google.gson.JsonObject
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import org.junit.Rule
import org.junit.Test
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.BackendServer

/**
 * The launcher's Home tab against the backend stand-in (M4): the app started as a user starts it,
 * its API_URL setting pointed at the stand-in, which is seeded through the app's own API clients.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest : HomeLauncher() {
    /** The activity's own graph, on a controller the test holds. */
    private fun ActivityScenario<MainActivity>.withNavController(): NavHostController {
        // The controller is created during composition, so it is lateinit and stays unassigned
        // until the composable below has run.
        lateinit var nav: NavHostController
        // onActivity runs the block on the main thread. setContent replaces what MainActivity
        // composed, so the screens after this come from the host built here.
        onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    // MainNavHost gets the remembered controller, so route assertions read the
                    // same back stack that the screens push to.
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        // Returning before composition settles would leave nav unassigned, and reading it would
        // throw.
        compose.waitForIdle()
        return nav
    }

    @Test
    fun theHomeTabListsEachPagesItemsFromTheBackend() {
        // Ann's id is the owner of the track and game written straight into the items map below.
        val ann = signUp("ann@example.org")
        post("Hello from Ann")
        runBlocking {
            apis.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.01))
            apis.creationApi.getService().updateActionDetail(event("Mill fest"))
        }
        // No app call creates tracks or games: the stand-in holds them from the start.
        server.backend.items[900] = Backend.Item(900, "track", ann.id, "2024-01-01T00:00", JsonObject().apply {
            // The coordinates sit near the 50.0, 14.0 that chooseLocation sets, like the other
            // seeded items.
            addProperty("nazev", "Mill trail"); addProperty("lat", 50.02); addProperty("lng", 14.0); addProperty("category_id", 7)
        })
        server.backend.items[901] = Backend.Item(901, "game", ann.id, "2024-01-01T00:00", JsonObject().apply {
            addProperty("nazev", "Castle quest"); addProperty("lat", 50.0); addProperty("lng", 14.0)
        })
        chooseLocation()
        start().use {
            // The feed is the first page shown, so its post proves the backend was reached before
            // any page tab is tapped.
            shows("Hello from Ann")
            // The first screen, as the launcher shows it.
            println(compose.onRoot().printToString())
            // Each page tab is tapped in turn and its own seeded item awaited; if one never
            // appears, shows prints the semantics tree and rethrows.
            for ((page, item) in listOf("Places" to "Old Mill", "Events" to "Mill fest", "Tracks" to "Mill trail", "Games" to "Castle quest")) {
                compose.onNodeWithText(page).performClick()
                shows(item)
            }
        }
    }

    @Test
    fun theFeedListsTheNewestFirstAndPagesInMoreAsItScrolls() {
        // signUp leaves Ann's session saved, so the 25 posts below are created as her.
        signUp("ann@example.org")
        // Pages of 20: the 25th post comes with the second page.
        (1..25).forEach { post("Post $it") }
        chooseLocation()
        start().use {
            shows("Post 25")
            // Comparing unclipped tops orders the two rows even if one is partly off screen; Post
            // 25 above Post 24 means newest first.
            assertTrue(compose.onNodeWithText("Post 25").getUnclippedBoundsInRoot().top < compose.onNodeWithText("Post 24").getUnclippedBoundsInRoot().top)
            // onNode fails unless exactly one node is a vertically scrollable list, so the feed
            // must be the only one on screen.
            val feed = compose.onNode(pageList)
            // Post 1 is the 25th newest, so it lies beyond the first page.
            compose.onNodeWithText("Post 1").assertDoesNotExist()
            // The end of the first page asks for the next one.
            feed.performScrollToIndex(20)
            // The next page comes in when its load ends.
            compose.until { runCatching { feed.performScrollToNode(hasText("Post 1")) }.isSuccess }
            // This holds only after the second page has been appended to the same list.
            compose.onNodeWithText("Post 1").assertExists()
        }
    }

    @Test
    fun anItemOpensItsDetailRoute() {
        signUp("ann@example.org")
        // The id comes from the backend's reply, so the assertion below checks the real argument
        // rather than a guess.
        val id = runBlocking { apis.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.01)) }.body()!!.placeDetail.id
        chooseLocation()
        start().use { scenario ->
            val nav = scenario.withNavController()
            compose.onNodeWithText("Places").performClick()
            shows("Old Mill")
            compose.onNodeWithText("Old Mill").performClick()
            // currentDestination.route is the pattern with its placeholders; the values themselves
            // are in the back stack entry's arguments.
            assertEquals("main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}", nav.currentDestination!!.route)
            assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getInt("placeId"))
        }
    }

    @Test
    fun aFailedLoadShowsItsErrorAndTryAgainLoadsThePage() {
        signUp("ann@example.org")
        post("Hello from Ann")
        // No location yet: the device gives none without the permission.
        start().use {
            // The feed's load fails without a location, and its error text shows in place of the
            // list.
            shows("Your location is not known yet.")
            // The location is set only after the failure, so the retry below is what picks it up.
            chooseLocation()
            compose.onNodeWithContentDescription("Try again").performClick()
            shows("Hello from Ann")
            // Once the page loads, the error and its retry button are both gone.
            compose.onNodeWithContentDescription("Try again").assertDoesNotExist()
        }
    }

    @Test
    fun theFiltersButtonOpensTheFiltersWhoseSavedRadiusNarrowsThePlaces() {
        signUp("ann@example.org")
        runBlocking {
            apis.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.01))
            // One degree of latitude is about 111 km, so 51.0 is about 111 km from 50.0, while Old
            // Mill at 50.01 is about 1.1 km away.
            apis.creationApi.getService().updatePlaceDetail(place("Far lake", 51.0))
        }
        chooseLocation()
        start().use {
            compose.onNodeWithText("Places").performClick()
            shows("Old Mill")
            // Before filtering, one list holds both places; listed scrolls it to Far lake.
            assertTrue(listed("Old Mill", "Far lake"))
            compose.onNodeWithContentDescription("Filters").performClick()
            // onNode needs a single node with a set-text action, the radius field, and 15 is typed
            // into it.
            compose.onNode(hasSetTextAction()).performTextInput("15")
            compose.onNodeWithText("Save").performClick()
            // Saved, the filters go back to the list, which loads again within 15 km.
            gone("Save")
            // The reload is asynchronous, so the test waits until Far lake can no longer be
            // scrolled to.
            compose.until { !listed("Old Mill", "Far lake") }
        }
    }

    /**
     * Returns the ids of the users that [user] follows, read back from the backend; body()!!
     * throws if the reply has no body.
     */
    private fun followings(user: UserMeV2) = runBlocking { apis.profileApi.getService().getFollowings(user.id).body()!!.users.map { it.userId } }

    @Test
    fun peopleToFollowListsTheSuggestionsAndFollowingOneSendsTheFollow() {
        val bob = signUp("bob@example.org", "Bob")
        signUp("carl@example.org", "Carl")
        // Each signUp saves its own session, so Ann, signed up last, is the user the app runs as.
        val ann = signUp("ann@example.org")
        chooseLocation()
        start().use {
            compose.onNodeWithContentDescription("People to follow").performClick()
            shows("Bob")
            shows("Carl")
            // The first FOLLOW button is Bob's, as the assertion below confirms.
            compose.onAllNodesWithText("FOLLOW")[0].performClick()
            compose.until { followings(ann).isNotEmpty() }
            // Exactly Bob's id means the one tap sent one follow, for the right user.
            assertEquals(listOf(bob.id), followings(ann))
            shows("FOLLOWING")
        }
    }

    @Test
    fun theFeedsSuggestionRowFollowsAndOpensAllTheSuggestions() {
        // Bob and Carl exist only to be suggested; Ann, signed up last, is the one who follows.
        val bob = signUp("bob@example.org", "Bob")
        signUp("carl@example.org", "Carl")
        val ann = signUp("ann@example.org")
        // The row comes ahead of the feed's third page, from the suggestions the home tab keeps.
        (1..41).forEach { post("Post $it") }
        chooseLocation()
        start().use {
            shows("Post 41")
            val feed = compose.onNode(pageList)
            // Index 20 is the end of the first page of 20, so the second page is requested, which
            // Post 21 then shows.
            feed.performScrollToIndex(20)
            shows("Post 21")
            // Index 40 is past two pages, where the suggestion row is placed.
            feed.performScrollToIndex(40)
            shows("People to follow")
            // The row (index 40, after two pages) at the top, so its buttons are on screen.
            feed.performScrollToIndex(40)
            compose.onAllNodesWithText("FOLLOW")[0].performClick()
            compose.until { followings(ann).isNotEmpty() }
            assertEquals(listOf(bob.id), followings(ann))
            // Bob's card alone turns to following; Carl's keeps its follow button.
            shows("FOLLOWING")
            compose.until { compose.onAllNodesWithText("FOLLOW").fetchSemanticsNodes().size == 1 }
            // All the suggestions: the ones not followed yet.
            compose.onNodeWithText("Show all").performClick()
            // Waiting until no text containing "Post " remains means the feed has been left for
            // the suggestions screen.
            gone("Post ")
            shows("Carl")
            // Bob is already followed, so he is no longer among the suggestions.
            compose.onNodeWithText("Bob").assertDoesNotExist()
            compose.onNodeWithText("Post 41").assertDoesNotExist()
        }
    }

    /** Searches [query] from the home tab's search button; the search starts once typing has paused. */
    private fun search(query: String) {
        compose.onNodeWithContentDescription("Search").performClick()
        compose.onNode(hasSetTextAction()).performTextInput(query)
        // Advances the compose main clock by 700 ms, so the pause after typing passes without real
        // waiting.
        compose.mainClock.advanceTimeBy(700)
    }

    @Test
    fun theSearchButtonSearchesAndSeeAllListsEveryMatchingPlaceAndEvent() {
        signUp("ann@example.org")
        runBlocking {
            val creation = apis.creationApi.getService()
            // Four names contain "mill" in any case and Castle does not, which gives Places (4)
            // for the lowercase query.
            for ((name, lat) in listOf("Mill Pond" to 50.05, "Old Mill" to 50.01, "Mill Hill" to 50.02, "Mill Bridge" to 50.03, "Castle" to 50.0)) {
                creation.updatePlaceDetail(place(name, lat))
            }
            (1..4).forEach { creation.updateActionDetail(event("Mill fest $it")) }
        }
        chooseLocation()
        start().use {
            search("mill")
            shows("Places (4)")
            // The search shows three of each; see all lists them all.
            compose.onAllNodesWithText("See all")[0].performClick()
            gone("Places (4)")
            shows("Old Mill")
            // The item "Mill" matches any row of the see-all list, so listed scrolls that list to
            // each name.
            for (name in listOf("Mill Hill", "Mill Bridge", "Mill Pond")) assertTrue(name, listed("Mill", name))
            assertFalse(listed("Mill", "Castle"))
            // Back returns to the search results, where the events section and its See all are
            // still shown.
            compose.onNodeWithContentDescription("Back").performClick()
            shows("Events (4)")
            compose.onAllNodesWithText("See all")[1].performClick()
            gone("Events (4)")
            shows("Mill fest")
            for (n in 1..4) assertTrue(listed("Mill fest", "Mill fest $n"))
        }
    }

    @Test
    fun seeAllProfilesListsEveryMatchingUserAndOpensOne() {
        // Six users whose names contain "milo"; Ann's name does not match, so the count stays 6.
        val milos = (1..6).map { signUp("milo$it@example.org", "Milo$it") }
        signUp("ann@example.org")
        chooseLocation()
        start().use { scenario ->
            val nav = scenario.withNavController()
            search("milo")
            shows("Users (6)")
            compose.onNodeWithText("See all").performClick()
            gone("Users (6)")
            shows("Users")
            // Each name is awaited separately, since the rows may arrive after the list first
            // shows.
            for (n in 1..6) compose.until { listed("Milo", "Milo$n Novak") }
            compose.onNodeWithText("Milo6 Novak").performClick()
            assertEquals("otherProfile/{profileId}", nav.currentDestination!!.route)
            // The profileId argument is a string, so it is compared with the id's text.
            assertEquals(milos[5].id.toString(), nav.currentBackStackEntry!!.arguments!!.getString("profileId"))
        }
    }

    /**
     * An event with only its date, coordinates, city, name and description set; every other field
     * is null or 0.
     */
    private fun eventAt(name: String, lat: Double) = ActionDetailRequestResponse(ActionDetailRequestResponse.ActionDetail(
        null, "CZ", null, "2030-05-01", null, null, lat, 14.0, "Praha", name, "About $name", null, null, null, null, 0, null, null, null, null,
    ))

    @Test
    fun aPlacesSeeAllListsTheEventsHeldThere() {
        signUp("ann@example.org")
        val placeId = runBlocking {
            val creation = apis.creationApi.getService()
            creation.updateActionDetail(eventAt("Mill fest", 50.02))
            creation.updateActionDetail(eventAt("Far fest", 50.5))
            // The place is at the same latitude as Mill fest, while Far fest at 50.5 is about 53
            // km further north.
            creation.updatePlaceDetail(place("Mill square", 50.02)).body()!!.placeDetail.id
        }
        chooseLocation()
        start().use { scenario ->
            val nav = scenario.withNavController()
            // The place's events section's show-all, as the place detail calls it.
            compose.runOnIdle { NavigateLambda(nav, placeId, 5)() }
            shows("Mill fest")
            // Only the event near the place is listed, so the far one cannot be scrolled to.
            assertFalse(listed("Mill fest", "Far fest"))
        }
    }
}
