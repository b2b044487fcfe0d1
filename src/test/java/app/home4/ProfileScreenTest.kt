/*
 * Runs the real MainActivity against a fresh AppData backend per test, seeding users and items
 * straight into the backend's maps and then driving the Compose UI through an empty compose rule
 * that attaches to whichever activity is launched. The activity or deep link is opened inside use
 * blocks nested in the AppData block, so both close when a test ends. The shows helper is the
 * common wait: it blocks until a text appears and dumps the semantics tree if it never does.
 * Assertions mix on-screen text with reads from the profile API or the backend's user records, so
 * what the UI shows is checked against what the server stored.
 */
package app.home4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.details.startWithLink
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import app.di.ApplicationComponent
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import app.cache.handOver
import app.cache.signedInApp
import app.map.helpers.until
import app.map.helpers.mapViewIn
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.google.gson.JsonObject
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** M17 and M18 from the launcher: the Profile tab, another user's profile and the follower lists, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The real ArthurApplication; tests reach into its generated component to set the list
     * location the launched activity will read.
     */
    private val app: ArthurApplication = ApplicationProvider.getApplicationContext()

    /**
     * Waits through compose.until for any node showing exactly this text; an IllegalStateException
     * from the wait is rethrown after the whole semantics tree is printed, so a timeout shows what
     * was on screen instead.
     */
    private fun shows(text: String) = try {
        compose.until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: IllegalStateException) {
        println(compose.onRoot().printToString()); throw e
    }

    /**
     * Seeds an item owned by authorId at 50, 14 with privacy 0, writing the name into both text
     * fields so a place or a post can be found on screen by that one string.
     */
    private fun AppData.item(id: Int, kind: String, authorId: Int, name: String) {
        server!!.backend.items[id] = Backend.Item(id, kind, authorId, "2026-01-01T10:00:00", JsonObject().apply {
            addProperty("nazev", name); addProperty("obsah", name); addProperty("lat", 50.0); addProperty("lng", 14.0); addProperty("privacy", 0)
        })
    }

    @Test
    fun theProfileTabShowsTheSignedInUserWithTheirPlacesAndPosts() {
        AppData().use { data ->
            val ann = data.signedInApp("ann@example.org")
            // Set directly on the backend record, the about text has to come back through the
            // profile request to be shown.
            data.server!!.backend.users[ann]!!.about = "Walks a lot"
            data.item(900, "place", ann, "Old Mill")
            data.item(901, "post", ann, "Hello from the mill")
            ((app.generatedComponent() as ApplicationComponent).providerSlot21.get() as RepositoryHolder).locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
            // The location is set before launch so the places tab near 50, 14 can load; the place
            // is expected on the profile's first tab, the post only after Posts is tapped.
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Profile").performClick()
                shows("Ann Novak")
                shows("Walks a lot")
                compose.onNodeWithText("Followers").assertExists()
                shows("Old Mill")
                compose.onNodeWithText("Posts").performClick()
                shows("Hello from the mill")
            }
        }
    }

    @Test
    fun aUserLinkOpensTheirProfileWhoseFollowButtonFollowsOrAsksAPrivateUser() {
        AppData().use { data ->
            val ann = runBlocking { data.signUp("ann@example.org") }
            // With autoConfirm off, following this user is expected to stay pending, which drives
            // the follow button's private-user branch.
            data.server!!.backend.users[ann.id]!!.autoConfirm = false
            data.signedInApp("bob@example.org", "Bob")
            // The second account is signed in when the link opens, so the follow button acts on
            // its behalf; the link carries the first user's id as the userid query parameter.
            data.startWithLink("https://example.org/app?userid=${ann.id}").use {
                shows("Ann Novak")
                compose.onNodeWithText("FOLLOW").performClick()
                shows("REQUESTED")
                // followStatus is read back through the profile API, so the REQUESTED label is
                // checked against the server's record.
                assertEquals("pending", runBlocking { data.profileApi.getService().getProfile(ann.id) }.body()!!.followStatus)
                // Withdrawn, the request is gone and the button follows again.
                compose.onNodeWithText("REQUESTED").performClick()
                shows("FOLLOW")
                // Seeing "no" after "pending" shows the tap removed the request on the server, not
                // only the label.
                assertEquals("no", runBlocking { data.profileApi.getService().getProfile(ann.id) }.body()!!.followStatus)
            }
        }
    }

    @Test
    fun theFollowerCountsOpenBothListsWhoseRowsOpenTheProfileAndFollowBack() {
        AppData().use { data ->
            val ann = runBlocking { data.signUp("ann@example.org") }
            val carl = runBlocking { data.signUp("carl@example.org", "Carl") }
            // The follow calls run under whichever account signed in last: the third account
            // follows the first, and the first then follows the second.
            runBlocking { data.signUp("bob@example.org", "Bob"); data.profileApi.getService().followUser(ann.id) }
            runBlocking { data.signIn("ann@example.org"); data.profileApi.getService().followUser(carl.id) }
            // After handOver the Profile tab is expected to show the first account, with one
            // follower and one followed user from the setup above.
            data.handOver("ann@example.org")
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onNodeWithText("Profile").performClick()
                shows("Ann Novak")
                compose.onNodeWithText("Followers").performClick()
                // The followers: Bob, whom Ann follows back from the list.
                shows("Bob Novak")
                // The only FOLLOW on the followers list belongs to the follower's row, since the
                // first account does not follow that user back yet.
                compose.onNodeWithText("FOLLOW").performClick()
                shows("FOLLOWING")
                // The follower's id is found in the backend by first name, since signUp's result
                // was not kept for that account.
                assertEquals("yes", runBlocking { data.profileApi.getService().getProfile(data.server!!.backend.users.values.first { it.firstname == "Bob" }.id) }.body()!!.followStatus)
                // The followings: Carl, whose row opens his profile.
                compose.onAllNodesWithText("Following")[0].performClick()
                // The followings list was opened from the first node labelled Following; it is
                // expected to hold the user the first account followed during setup.
                shows("Carl Novak")
                compose.onNodeWithText("Carl Novak").performClick()
                // Waiting for Followers to show while the follower's row is gone tells the list
                // has given way to the opened profile, not merely that the row was tapped.
                compose.until { compose.onAllNodesWithText("Followers").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("Bob Novak").fetchSemanticsNodes().isEmpty() }
                // FOLLOWING on that profile reflects the follow made during setup.
                shows("FOLLOWING")
            }
        }
    }

    @Test
    fun theEditChangesTheNameAboutAndAvatarAndTheProfileShowsThem() {
        AppData().use { data ->
            val ann = data.signedInApp("ann@example.org")
            // The URI serves only as a key: the shadow content resolver answers it with three
            // bytes, so reading the picked photo yields a small payload the save can upload.
            val photo = Uri.parse("content://photos/ann.png")
            shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.onNodeWithText("Profile").performClick()
                shows("Ann Novak")
                compose.onNodeWithContentDescription("Edit profile").performClick()
                // The form fills in once the user's details are loaded.
                compose.until { compose.onAllNodes(hasText("Ann") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                // Matching the label together with a set-text action picks the editable field
                // rather than any other node with the same words.
                compose.onNode(hasText("First name") and hasSetTextAction()).performTextReplacement("Anna")
                compose.onNode(hasText("About you") and hasSetTextAction()).performTextReplacement("Walks a lot")
                // The avatar, beside the title: the first tap target without a text or a description.
                compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).onFirst().performClick()
                // The avatar tap starts an activity for result, which Robolectric records without
                // running; the test answers it by hand with RESULT_OK and the photo URI as the
                // result's data.
                scenario.onActivity {
                    val started = shadowOf(it).nextStartedActivityForResult
                    shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(photo))
                }
                compose.onNodeWithText("Save").performClick()
                // Saved, the edit closes and the profile shows the new details.
                shows("Anna Novak")
                shows("Walks a lot")
                // A non-null avatarUrl on the backend user shows the picked photo was uploaded on
                // save.
                assertEquals(true, data.server!!.backend.users[ann]!!.avatarUrl != null)
            }
        }
    }

    @Test
    fun thePlacesPageOpensTheUsersMapWithTheirPlacesMarked() {
        AppData().use { data ->
            val ann = data.signedInApp("ann@example.org")
            data.item(900, "place", ann, "Old Mill")
            data.item(901, "place", ann, "New Mill")
            // ann + 100 is a different author id, so this place must get no marker.
            data.item(902, "place", ann + 100, "Someone else's")
            ((app.generatedComponent() as ApplicationComponent).providerSlot21.get() as RepositoryHolder).locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.onNodeWithText("Profile").performClick()
                shows("Old Mill")
                compose.onNodeWithContentDescription("Map").performClick()
                // The My location description marks the map screen as composed; markers may arrive
                // later, hence the second wait.
                compose.until { compose.onAllNodesWithContentDescription("My location").fetchSemanticsNodes().isNotEmpty() }
                // Reads the point annotations on the activity's thread, where the map view lives;
                // names stay empty while no map view is found, so the wait below keeps polling.
                fun markers(): List<String> {
                    var names = emptyList<String>()
                    scenario.onActivity { activity ->
                        val managers = mapViewIn(activity.window.decorView)?.annotations?.managers.orEmpty()
                        // Each marker is expected to carry its place name under "name" in its JSON
                        // data.
                        names = managers.filterIsInstance<PointAnnotationManager>().flatMap { it.annotations }.map { it.data!!.asJsonObject["name"].asString }
                    }
                    return names
                }
                compose.until { markers().isNotEmpty() }
                // Comparing sets ignores marker order but still fails on a missing place or on the
                // other author's place.
                assertEquals(setOf("Old Mill", "New Mill"), markers().toSet())
            }
        }
    }
}
