/*
 * Tests a follower row's follow button and a followings list object against a backend started by
 * AppData. Actions are built from shared `mutableStateOf` holders (pending, status, confirm,
 * result, signedIn) and invoked directly, and the view model's answers land in `result`. `until`
 * pumps the main looper until a condition holds. The followings list is loaded, then shown to keep
 * its cached result through a reload until `invalidate` is called.
 */
package app.follow

import Aa.b
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.FollowUsersResponse
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A follower row's follow button, and the followings list that shows its result. */
@RunWith(RobolectricTestRunner::class)
class FollowJobsTest {

    /**
     * Pumps the main looper and polls every 5 ms; after 10 seconds `check` throws "timed out".
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * A follower row for `userId` with the given follow status; the other fields are fixed.
     */
    private fun row(userId: Int, status: String) = UserFromFollow("", true, "Bob", null, status, "Novak", null, userId, null)

    /**
     * Unwraps `list.state` into its users; a cast fails if the state does not hold a
     * FollowUsersResponse.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listed(list: b) = ((list.state.value as Data<*>).value as FollowUsersResponse).users

    @Test
    fun followButtonFollowsAndTheCachedFollowingsListShowsItUntilInvalidated() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            val ann = app.signUp("ann@example.org")
            // SupervisorJob keeps one failed child from cancelling the others; the scope is
            // cancelled at the end of the test.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val vm = FollowViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            val result = mutableStateOf<Any?>(Data.empty<Any>())
            val status = mutableStateOf("no")
            val confirm = mutableStateOf<Any?>(false)
            val pending = mutableStateOf(false)
            val signedIn = mutableStateOf(false)

            // Before the list may act, a tap only marks the row pending.
            FollowClickAction(scope, signedIn, pending, status, row(bob.id, "no"), vm, result, confirm)()
            assertTrue(pending.value)
            assertTrue((result.value as Data<*>).isEmpty())

            signedIn.value = true
            // Signed in and not following, the tap sends a follow; the answer is a profile whose
            // followStatus is "yes".
            FollowClickAction(scope, signedIn, pending, status, row(bob.id, "no"), vm, result, confirm)()
            until { (result.value as Data<*>).isSuccess() }
            assertEquals("yes", ((result.value as Data<*>).value as ProfileResponse).followStatus)

            val followings = b(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            followings.load(ann.id)
            until { followings.state.value.isSuccess() }
            // The followings list of the signed-in user holds exactly the followed user, with
            // status "yes".
            assertEquals(listOf(bob.id to "yes"), listed(followings).map { it.userId to it.followStatus })

            // Following already: the button asks to confirm, and the confirmed stop goes through.
            status.value = "yes"
            // With status "yes" the tap only sets `confirm` to true and sends nothing.
            FollowClickAction(scope, signedIn, pending, status, row(bob.id, "yes"), vm, result, confirm)()
            assertEquals(true, confirm.value)
            // The unfollow action is cast to a coroutine block and launched, as the confirm
            // dialog's yes would do.
            scope.launch(block = UnfollowUserAction(row(bob.id, "yes"), vm, status, result, null) as suspend CoroutineScope.() -> Unit)
            until { ((result.value as Data<*>).value as ProfileResponse?)?.followStatus == "no" }

            // The list is served from its cache until invalidated.
            followings.load(ann.id)
            // One looper pass: the reload is answered from the cache, so it still lists one user
            // although the backend has the unfollow.
            ShadowLooper.idleMainLooper()
            assertEquals(1, listed(followings).size)
            followings.invalidate(ann.id)
            followings.load(ann.id)
            // After invalidation the load reaches the backend, and the list comes back empty.
            until { followings.state.value.isSuccess() && listed(followings).isEmpty() }
            scope.cancel()
        }
    }
}
