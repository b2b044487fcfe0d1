/*
 * Exercises the detail screen's composables in isolation. The contact buttons launch dial, mail
 * and web intents and drop out for blank or missing values. The visit toggle asks for the opposite
 * state unless a request is loading. The gallery badge shows the photo count and navigates with
 * the object id. Delete in the top bar menu runs only after the confirmation is answered yes.
 * Launched intents are read from the shadow application's queue, and navigation is checked against
 * a standalone controller.
 */
package app.support

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.LoadingState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sections of a place's detail screen. */
@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a controller outside any NavHost; ComposeNavigator must be added before a graph with
     * composable destinations can be set, and the empty bodies mean only routes and arguments are
     * checked.
     */
    private fun navController() = NavHostController(app).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "detail") {
            composable("detail") {}
            composable("main/gallery?objectId={objectId}") {}
        }
    }

    @Test
    fun contactButtonsDialMailAndOpenTheWebsite() {
        val dial = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:+420123"))
        // The shadow package manager starts with no handlers, so one is registered for the dial
        // intent so that it resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } }
        )
        compose.setContent { ContactSection(phone = "+420123", mail = "mill@example.com", website = "https://mill.example") }

        compose.onNodeWithText("Call").performClick()
        // nextStartedActivity takes the oldest launched intent off the queue, so each click is
        // checked in the order it happened.
        val dialed = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dialed.action)
        assertEquals(Uri.parse("tel:+420123"), dialed.data)

        compose.onNodeWithText("E-mail").performClick()
        // The mail click starts an intent whose EXTRA_INTENT holds the SENDTO intent, and the
        // address array is read from that inner intent.
        @Suppress("DEPRECATION")
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("mill@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        compose.onNodeWithText("Website").performClick()
        val site = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(Uri.parse("https://mill.example"), site.data)
    }

    @Test
    fun blankContactsGetNoButton() {
        // A whitespace-only phone counts as blank and a null mail as missing; the section header
        // still shows while their buttons drop.
        compose.setContent { ContactSection(phone = " ", mail = null, website = "https://mill.example") }
        compose.onNodeWithText("Contact").assertExists()
        compose.onNodeWithText("Call").assertDoesNotExist()
        compose.onNodeWithText("E-mail").assertDoesNotExist()
    }

    @Test
    fun visitToggleAsksForTheOppositeStateUnlessARequestRuns() {
        val visited = mutableStateOf(false)
        // Data.empty stands for an idle request; swapping in a Loading state stands for a request
        // in flight.
        val request = mutableStateOf<Data<*>>(Data.empty<Any>())
        val asked = mutableListOf<Pair<Int, Boolean>>()
        compose.setContent {
            VisitDataToggle(
                objectId = 5, isVisited = visited.value, onToggle = { id, value -> asked += id to value },
                toggleVisitData = request.value, showCount = false, enabled = true, isConfirmed = false, onRefresh = {}
            )
        }
        compose.onNodeWithText("Visit not confirmed").assertExists()
        // Not visited and idle, so the first click asks for true.
        compose.onNodeWithText("I was here").performClick()
        // While the request is loading, the second click adds nothing to the list.
        request.value = Data(null, null, LoadingState.Loading())
        compose.onNodeWithText("I was here").performClick()
        visited.value = true
        // Idle again with visited true, the button reads Remove visit and asks for false, so the
        // list ends with two entries, not three.
        request.value = Data.empty<Any>()
        compose.onNodeWithText("Remove visit").performClick()
        assertEquals(listOf(5 to true, 5 to false), asked)
    }

    @Test
    fun galleryBadgeCountsPhotosAndOpensTheGallery() {
        val nav = navController()
        val count = mutableIntStateOf(0)
        val item = GalleryItem("Ann", 1, null, 2, "", null, null)
        compose.setContent {
            Box { GalleryItemDetail(item, null, rememberScrollState(), nav, 7, count.intValue) }
        }
        // A count of 0 shows no badge text; raising the state to 3 recomposes the badge with that
        // number.
        compose.onNodeWithText("0").assertDoesNotExist()
        count.intValue = 3
        compose.onNodeWithText("3").performClick()
        // currentDestination.route is the template with its placeholder; the filled value is read
        // from the entry's arguments.
        assertEquals("main/gallery?objectId={objectId}", nav.currentDestination?.route)
        assertEquals("7", nav.currentBackStackEntry?.arguments?.getString("objectId"))
    }

    @Test
    fun deleteRunsOnlyAfterTheAnswerYes() {
        var deletes = 0
        compose.setContent {
            // showMenu and showDelete make the overflow menu offer Delete, and onDeleteRequested
            // is the counter under test.
            DetailTopBar(
                "Old Mill", 1f, {}, navController(), false, 7, showEdit = false, showDelete = true, onEdit = null,
                onDeleteRequested = { deletes++ }, showMenu = true, shareUrl = null
            )
        }
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Do you really want to delete Old Mill?").assertExists()
        // No closes the dialog without calling back, so the menu has to be reopened before the
        // second Delete.
        compose.onNodeWithText("No").performClick()
        assertEquals(0, deletes)
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText("Delete").performClick()
        // Only Yes calls onDeleteRequested, and it does so exactly once.
        compose.onNodeWithText("Yes").performClick()
        assertEquals(1, deletes)
    }
}
