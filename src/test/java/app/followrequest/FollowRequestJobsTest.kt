/*
 * Sets up two follow requests to one user, then answers them through FollowRequestsViewModel. One
 * account is signed up and has its flag set, and two other accounts sign up and each follow it.
 * The test then signs back in as the followed user, whose requests load into the view model.
 * RespondToFollowRequest accepts one request and declines the other, and the backend is queried
 * afterwards for the remaining requests, the followings and the follower count.
 */
package app.followrequest

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.FollowRequestsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Accepting and declining the follow requests that the signed-in user got. */
@RunWith(RobolectricTestRunner::class)
class FollowRequestJobsTest {

    /**
     * Pumps the main looper and polls every 5 ms, failing after 10 seconds.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    @Test
    fun requestsAreAcceptedOrDeclinedOnceEach() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            app.profileApi.getService().setFlag(false)
            val ann = app.signUp("ann@example.org", "Ann")
            // Each follow is sent by whoever signed up last, so the next two follows come from two
            // different users.
            app.profileApi.getService().followUser(bob.id)
            val carl = app.signUp("carl@example.org", "Carl")
            app.profileApi.getService().followUser(bob.id)
            // Signing back in makes the view model load that user's incoming requests.
            app.signIn("bob@example.org")

            val vm = FollowRequestsViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            until { vm.followRequests.value.isSuccess() }
            // The destructuring needs at least two requests; they arrive in the order they were
            // sent.
            val (fromAnn, fromCarl) = (vm.followRequests.value.value as FollowRequestsResponse).requests!!
            assertEquals(ann.id, fromAnn.fromUser!!.userId)
            val accepted = mutableStateOf<Data<*>>(Data.empty<Any>())
            val declined = mutableStateOf<Data<*>>(Data.empty<Any>())
            val scope = CoroutineScope(Dispatchers.IO)

            // Each response completes before it returns, so the results are checked with no
            // waiting.
            RespondToFollowRequest(true, vm, fromAnn, accepted, declined)(scope)
            RespondToFollowRequest(false, vm, fromCarl, accepted, declined)(scope)
            assertTrue(accepted.value.isSuccess() && declined.value.isSuccess())
            assertEquals(emptyList<Any>(), app.profileApi.getService().getRequests().body()!!.requests)
            assertEquals(listOf(bob.id), app.profileApi.getService().getFollowings(ann.id).body()!!.users.map { it.userId })
            assertEquals(emptyList<Any>(), app.profileApi.getService().getFollowings(carl.id).body()!!.users)
            // Only the accepted request counts as a follower: 1.
            assertEquals(1, app.profileApi.getService().getProfile(bob.id).body()!!.profile.followersCount)

            // An answered request can't be answered again.
            RespondToFollowRequest(true, vm, fromAnn, accepted, declined)(scope)
            assertTrue(accepted.value.isError())
        }
    }
}
