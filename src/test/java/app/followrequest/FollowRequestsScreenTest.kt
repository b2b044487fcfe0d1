/*
 * Drives the follow requests screen end to end against the backend held by AppData. Bob is
 * created, setFlag(false) is called on the profile service, Ann signs up and follows Bob, and then
 * Bob signs in. The screen is composed inside a NavHostController that has one empty start route.
 * The test waits for both the request list and Bob's profile, taps Accept, checks that the list
 * empties and that Ann now follows Bob, then flips the auto-confirm switch and reads the saved
 * profile back.
 */
package app.followrequest

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.cache.AppData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The follow requests screen lists the requests and accepts one, then shows the emptied list. */
@RunWith(RobolectricTestRunner::class)
class FollowRequestsScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = AppData()

    @After
    fun close() = app.close()

    /**
     * Polls done, idling the main looper each round so posted work runs, and sleeps 5 ms between
     * checks; fails with "timed out" after 10 s of wall-clock time.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /** Waits in real time: the backend stand-in answers in real time while the test clock runs ahead. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            compose.waitForIdle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun acceptingARequestFollowsAndEmptiesTheList() = runBlocking {
        val bob = app.signUp("bob@example.org", "Bob")
        app.profileApi.getService().setFlag(false)
        val ann = app.signUp("ann@example.org", "Ann")
        app.profileApi.getService().followUser(bob.id)
        app.signIn("bob@example.org")
        // apisContainer is set by hand from AppData's apis right after construction, before
        // setContent composes the screen.
        val vm = FollowRequestsViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
        // A bare controller whose graph holds only an empty start route, enough for the nav host
        // to have a graph.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") { composable("start") {} }
        }
        compose.setContent { FollowRequestsNavHost(nav, vm) }

        // Waits for both flows to report success before looking for Ann's row.
        waitFor { vm.followRequests.value.isSuccess() && vm.myProfileDetail.value.isSuccess() }
        compose.onNodeWithText("Ann Novak").assertExists()
        compose.onNodeWithContentDescription("Accept").performClick()
        // onAllNodes with fetchSemanticsNodes returns an empty list instead of throwing while the
        // text is absent, so the wait can poll it.
        waitFor { compose.onAllNodes(androidx.compose.ui.test.hasText("No follow requests")).fetchSemanticsNodes().isNotEmpty() }
        // Checked on the server: after the accept, Ann's followings hold exactly Bob.
        assertEquals(listOf(bob.id), app.profileApi.getService().getFollowings(ann.id).body()!!.users.map { it.userId })

        // The switch saves the auto-confirm flag on the profile.
        compose.onNodeWithText("Accept new followers automatically").performClick()
        // Waits for the view model's repository flow to succeed, then reads the profile from the
        // service to see the stored flag.
        until { vm.repository.value.isSuccess() }
        assertTrue(app.profileApi.getService().getMyProfileV2().body()!!.friendsAutoConfirm == true)
    }
}
