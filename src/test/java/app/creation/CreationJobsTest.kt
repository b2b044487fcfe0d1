/*
 * Drives the Create tab's post, place and event forms end to end in a Robolectric MainActivity,
 * and checks what each form saves to the backend held by AppData's server. Each test opens an
 * AppData in use, so its server and backend last only for that test. It then starts the UI in one
 * of two ways: createTab from CreationTab signs up and reaches the Create tab, while launcherAt
 * signs in and navigates a test-held nav controller straight to a route. After the clicks and
 * typing, the assertions read the backend's items map; they first wait for the expected item,
 * because saving happens after the click returns.
 */
package app.creation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isEnabled
import org.robolectric.Shadows.shadowOf
import java.io.File
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.place.event
import app.place.place
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.map.helpers.until
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M11: signed in, the Create tab offers a post, a place and an event, each saved to the backend stand-in. */
// A tall screen, so each form shows whole above its bottom bar, where taps land.
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CreationJobsTest : CreationTab() {
    /**
     * A post typed on the Create tab must reach the backend as a post item before the screen moves
     * on.
     */
    @Test
    fun aPostWrittenFromTheCreateTabIsSavedAndTheFormCloses() {
        AppData().use { app ->
            createTab(app).use {
                writePost("Lovely view")
                compose.onNodeWithText("Publish post").performScrollTo().performClick()
                // Publishing completes after the click returns, so the test polls the backend
                // until a post item appears before reading it.
                waitUntil { app.server!!.backend.items.values.any { it.kind == "post" } }
                // single() also requires that exactly one item exists, so a duplicate save would
                // fail here as well as a wrong obsah value.
                assertEquals("Lovely view", app.server!!.backend.items.values.single().fields.get("obsah").asString)
                // Saved, the form goes back to main, on the Home tab.
                waitFor("Posts")
            }
        }
    }

    /** From a new item's form: its address pick, where the device's position is taken. */
    private fun pickTheCurrentPosition() {
        // The address pick appears only after the form choice navigates, so the test waits for its
        // button before clicking it.
        waitFor("Use my current location")
        compose.onNodeWithText("Use my current location").performClick()
    }

    /**
     * A new event takes its position from the address pick, then its name, category, city, country
     * and start time from the form, and the form leaves once it is saved.
     */
    @Test
    fun anEventFromTheCreateTabTakesItsPositionFieldsAndCategoryAndOpensItsDetail() {
        AppData().use { app ->
            createTab(app).use {
                // createTab returns only once "Event" shows, so this choice is already on screen.
                compose.onNodeWithText("Event").performClick()
                pickTheCurrentPosition()
                waitFor("About the event")
                // Combining the label text with hasSetTextAction picks the editable field rather
                // than any other node that shows the word "Name".
                compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Mill fest")
                compose.onNodeWithText("Category").performClick()
                // The category options exist only once the menu has opened, so the test waits for
                // one before clicking it.
                waitFor("Concert")
                compose.onNodeWithText("Concert").performClick()
                compose.onNode(hasText("City") and hasSetTextAction()).performTextInput("Praha")
                compose.onNode(hasText("Country") and hasSetTextAction()).performTextInput("CZ")
                // The time picker's OK (it opens at 00:00) fills the start time.
                compose.onNodeWithText("Start time").performClick()
                waitFor("OK")
                compose.onNodeWithText("OK").performClick()
                compose.onNodeWithText("Next").performClick()
                // Polled because the save is asynchronous, and filtered by kind so that only the
                // event item counts.
                waitUntil { app.server!!.backend.items.values.any { it.kind == "event_action" } }
                // single with a predicate fails unless exactly one event_action item exists.
                val event = app.server!!.backend.items.values.single { it.kind == "event_action" }
                assertEquals("Mill fest", event.fields.get("nazev").asString)
                // Only the prefix is checked, so any text stored after the picker's 00:00 still
                // passes.
                assertTrue(event.fields.get("time_start").asString.startsWith("00:00"))
                assertEquals(4, event.categoryId) // Concert, the first event category
                // The form leaves for the created event's detail (main/action).
                waitUntil { compose.onAllNodesWithText("About the event").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    /**
     * A place form with everything but a name must refuse to send, then save once the name is
     * added.
     */
    @Test
    fun aPlaceFromTheCreateTabIsRefusedWithoutANameThenSavedAndOpened() {
        AppData().use { app ->
            createTab(app).use {
                compose.onNodeWithText("Place").performClick()
                pickTheCurrentPosition()
                waitFor("About the place")
                compose.onNodeWithText("Category").performClick()
                waitFor("Culture")
                compose.onNodeWithText("Culture").performClick()
                // performTextReplacement swaps out whatever the field already holds, whereas
                // performTextInput would add to it.
                compose.onNode(hasText("City") and hasSetTextAction()).performTextReplacement("Praha")
                compose.onNode(hasText("Country") and hasSetTextAction()).performTextReplacement("CZ")
                // Without a name the form shows what it misses and sends nothing.
                compose.onNodeWithText("Next").performClick()
                // The validation message shows in place of a request, which the empty backend
                // below confirms.
                waitFor("This field is required")
                // An empty items map proves the refused form sent nothing, not even a partial
                // item.
                assertTrue(app.server!!.backend.items.isEmpty())
                compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Old Mill")
                // The second Next resends the same form, now with a name, and the category and
                // address chosen before are kept.
                compose.onNodeWithText("Next").performClick()
                waitUntil { app.server!!.backend.items.values.any { it.kind == "place" } }
                // single() here also proves that the refused attempt left no item behind.
                val place = app.server!!.backend.items.values.single()
                assertEquals("Old Mill", place.fields.get("nazev").asString)
                assertEquals(2, place.categoryId) // Culture
                // The form leaves for the created place's detail (main/place).
                waitUntil { compose.onAllNodesWithText("About the place").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    /**
     * A picked device photo goes through the crop and photos screens and is uploaded as the single
     * image of the new event.
     */
    @Test
    fun aPhotoPickedForANewEventIsCroppedShownAndUploadedWithIt() {
        AppData().use { app ->
            createTab(app).use { scenario ->
                compose.onNodeWithText("Event").performClick()
                pickTheCurrentPosition()
                waitFor("About the event")
                // The photo section opens the picker; its device photos come back as a file's uri.
                compose.onAllNodesWithText("Photos")[1].performClick()
                compose.onNodeWithText("Choose from photos").performClick()
                // onActivity runs on the main thread with the live activity, where Robolectric
                // records the picker's launch.
                scenario.onActivity { activity ->
                    val request = shadowOf(activity).nextStartedActivityForResult
                    // A 40 by 30 PNG is written into the activity's cache, so the returned uri
                    // points at a real, readable file.
                    val photo = File(activity.cacheDir, "device.png").apply { writeBytes(png(40, 30)) }
                    // Delivers RESULT_OK with the file's uri as the data, as a photo picker would,
                    // to the launch recorded above.
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
                }
                // The crop: saved whole, then the photos screen shows it; Save keeps it in the form.
                waitFor("Save the photo")
                // The crop's save button stays disabled while the photo loads, so the test waits
                // for the enabled node before clicking.
                waitUntil { compose.onAllNodes(hasText("Save the photo") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Save the photo").performClick()
                // Exactly one remove button means exactly one photo is listed, so a duplicated
                // image would fail this wait.
                waitUntil { compose.onAllNodesWithContentDescription("Remove the photo").fetchSemanticsNodes().size == 1 }
                compose.onNodeWithText("Save").performClick()
                waitFor("About the event")
                compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Mill fest")
                compose.onNodeWithText("Category").performClick()
                waitFor("Concert")
                compose.onNodeWithText("Concert").performClick()
                compose.onNode(hasText("City") and hasSetTextAction()).performTextReplacement("Praha")
                compose.onNode(hasText("Country") and hasSetTextAction()).performTextReplacement("CZ")
                compose.onNodeWithText("Next").performClick()
                // The event must arrive with exactly one image, so the photo has to go through the
                // form's save as well as the crop.
                waitUntil { app.server!!.backend.items.values.any { it.kind == "event_action" && it.images.size == 1 } }
            }
        }
    }

    /**
     * A camera photo for a new place goes through the same crop step and ends up listed in the
     * form's photos.
     */
    @Test
    fun aPhotoTakenWithTheCameraForANewPlaceReachesItsPhotos() {
        AppData().use { app ->
            shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA)
            createTab(app).use { scenario ->
                compose.onNodeWithText("Place").performClick()
                pickTheCurrentPosition()
                waitFor("About the place")
                compose.onAllNodesWithText("Photos")[1].performClick()
                compose.onNodeWithText("Take a photo").performClick()
                // The camera app writes its photo to the file behind the uri it was given.
                scenario.onActivity { activity ->
                    val request = shadowOf(activity).nextStartedActivityForResult
                    // The app passes the camera the uri to write to in EXTRA_OUTPUT, and without
                    // it the test cannot place the photo.
                    val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                    // The file is taken as the uri's last path segment inside
                    // cacheDir/place_creation, so the app must hand out uris for files in that
                    // directory.
                    File(File(activity.cacheDir, "place_creation"), output.lastPathSegment!!).writeBytes(png(40, 30))
                    // The result intent is empty because the app reads the photo from the file it
                    // named, not from the returned data.
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
                }
                // Same gate as the picker flow: the crop's save enables only once the written file
                // has loaded.
                waitUntil { compose.onAllNodes(hasText("Save the photo") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Save the photo").performClick()
                waitUntil { compose.onAllNodesWithContentDescription("Remove the photo").fetchSemanticsNodes().size == 1 }
            }
        }
    }

    /** The launcher, signed in as in [createTab], showing its graph at [route] on a controller the test holds. */
    private fun launcherAt(app: AppData, route: String): ActivityScenario<MainActivity> {
        // signIn rather than signUp, so each caller must have created this user on the backend
        // beforehand.
        val user = runBlocking { app.signIn("ann@example.org") }
        // Storing the session before the launch makes MainActivity start signed in.
        ApplicationProvider.getApplicationContext<ArthurApplication>().preferencesRepo.saveSession(user.id, app.prefs.accessToken)
        // The activity's own content is replaced below, so only its window and the stored session
        // are used.
        val scenario = ActivityScenario.launch<MainActivity>(Intent(app.context, MainActivity::class.java))
        lateinit var nav: NavHostController
        // The nav host is recomposed inside the test's own setContent, so the test keeps the
        // controller and can navigate it directly.
        scenario.onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        // main/creation goes onto the back stack first, so leaving the route's screen returns to
        // the Create tab.
        compose.runOnIdle { nav.navigate("main/creation") }
        // Each navigate call runs on idle, after composition has assigned nav.
        compose.runOnIdle { nav.navigate(route) }
        return scenario
    }

    /**
     * An existing event opened by its id fills the form, and saving writes the changes back to the
     * same item.
     */
    @Test
    fun anEditedEventLoadsIntoItsFormAndSavesTheChange() {
        AppData().use { app ->
            val id = runBlocking {
                app.signUp("ann@example.org")
                // The event is created through the app's own creation API, and its id is read from
                // the response's actionDetail.
                app.creationApi.getService().updateActionDetail(event("Mill fest")).body()!!.actionDetail.id!!
            }
            launcherAt(app, "main/creation/event?objectId=$id").use {
                waitFor("Mill fest")
                // The assert confirms the form loaded the stored name before it is replaced.
                compose.onNode(hasText("Name") and hasSetTextAction()).assert(hasText("Mill fest")).performTextReplacement("Mill fest 2")
                compose.onNode(hasText("City") and hasSetTextAction()).assert(hasText("Praha"))
                compose.onNodeWithText("Category").performClick()
                waitFor("Race")
                compose.onNodeWithText("Race").performClick()
                compose.onNodeWithText("Save").performClick()
                // Looking the item up by id proves that the edit updated the existing item instead
                // of adding a new one.
                waitUntil { app.server!!.backend.items[id]!!.fields.get("nazev").asString == "Mill fest 2" }
                assertEquals(6, app.server!!.backend.items[id]!!.categoryId) // Race
                // After saving, the form pops back to the Create tab that launcherAt placed
                // beneath it.
                waitUntil { compose.onAllNodesWithText("Event").fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    /**
     * An existing place opened by its id fills the form, and saving writes the changes back to the
     * same item.
     */
    @Test
    fun anEditedPlaceLoadsIntoItsFormAndSavesTheChange() {
        AppData().use { app ->
            val id = runBlocking {
                app.signUp("ann@example.org")
                app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.0)).body()!!.placeDetail.id
            }
            launcherAt(app, "main/creation/place?objectId=$id").use {
                waitFor("Old Mill")
                compose.onNode(hasText("Name") and hasSetTextAction()).assert(hasText("Old Mill")).performTextReplacement("New Mill")
                compose.onNode(hasText("City") and hasSetTextAction()).assert(hasText("Praha"))
                compose.onNodeWithText("Category").performClick()
                waitFor("Nature")
                compose.onNodeWithText("Nature").performClick()
                compose.onNodeWithText("Save").performClick()
                waitUntil { app.server!!.backend.items[id]!!.fields.get("nazev").asString == "New Mill" }
                // Only the name and category were edited, so the latitude must come back exactly
                // as created, with zero tolerance.
                assertEquals(50.0, app.server!!.backend.items[id]!!.fields.get("lat").asDouble, 0.0)
                waitFor("Event")
            }
        }
    }

    /**
     * The existing-places check for a new point lists only the places near it.
     */
    @Test
    fun aNewPlacesPointFirstShowsThePlacesAlreadyNearIt() {
        AppData().use { app ->
            runBlocking {
                app.signUp("ann@example.org")
                // The second argument of place becomes the lat field, as the edit test's assertion
                // shows.
                app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.0))
                app.creationApi.getService().updatePlaceDetail(place("Far Farm", 50.1))
            }
            // The point lies 0.0005 degrees of latitude from Old Mill and about 0.1 from Far Farm,
            // so only Old Mill is expected in the list.
            launcherAt(app, "main/creation/place/exists?lat=50.0005&lng=14.0").use {
                waitFor("Places already here")
                waitFor("Old Mill")
                // Checking that Far Farm is absent proves that the list is filtered by distance
                // and does not show every place.
                assertTrue(compose.onAllNodesWithText("Far Farm").fetchSemanticsNodes().isEmpty())
                // Next goes on, back to where the new place was begun.
                compose.onNodeWithText("Next").performClick()
                waitFor("Event")
            }
        }
    }

    /**
     * A place saved with a website shows a Website entry on its detail, and tapping it opens the
     * site.
     */
    @Test
    fun aPlaceSavedWithAWebsiteOffersItOnItsDetail() {
        AppData().use { app ->
            val id = runBlocking {
                app.signUp("ann@example.org")
                val request = place("Old Mill", 50.0)
                // copy replaces only updateData's webUrl, so every other field matches the plain
                // place request.
                app.creationApi.getService().updatePlaceDetail(request.copy(request.updateData.copy(webUrl = "https://mill.example.org"))).body()!!.placeDetail.id
            }
            // The detail route carries the new id and the place's name, and sets showCreatedSheet
            // to false.
            launcherAt(app, "main/place?placeId=$id&placeName=Old Mill&showCreatedSheet=false").use { scenario ->
                waitFor("Website")
                compose.onNodeWithText("Website").performScrollTo().performClick()
                // The tap must start exactly an ACTION_VIEW whose data is the stored website,
                // compared as an action and data pair.
                scenario.onActivity { assertEquals(Intent.ACTION_VIEW to "https://mill.example.org", shadowOf(it).nextStartedActivity.let { i -> i.action to i.dataString }) }
            }
        }
    }
}
