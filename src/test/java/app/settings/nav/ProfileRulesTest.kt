/*
 * Checks profile behaviour against the AppData backend. ProfileViewModel covers follow states for
 * public and private users, FeedMainViewModel covers the caching of the followers list, and
 * UpdateAvatarCoroutine covers the order of avatar upload and profile save. The helpers build a
 * view model with the app's APIs, read followStatus from profileFlow, and tap follow through
 * onRefresh, then wait for a new followEvents value. In these tests the user signed up last is the
 * one acting, as the followers test shows.
 */
package app.settings.nav

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.feed.main.FeedMainViewModel
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import cz.ixderen.arthur.data.model.response.FollowUsersResponse
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import profile.avatar.UpdateAvatarCoroutine
import java.io.File

/** The rules under the profiles (M17, M18): the follow button's states, private profiles, the follower lists and the edit's save. */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {
    /**
     * Same polling as in the other tests, but with a 10 second limit; it idles the main looper so
     * view-model work posted there runs.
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
     * apisContainer is set right after construction, before any load is started.
     */
    private fun AppData.profileViewModel() = ProfileViewModel(context as Application, repositories, profileApi).apply { apisContainer = apis }

    /**
     * This is null until a profile has loaded into profileFlow.
     */
    private fun ProfileViewModel.status() = (profileFlow.value.value as ProfileResponse?)?.followStatus

    /** Shows [userId]'s profile, then taps its follow button (as signed in when [signedIn]) and waits for the answer. */
    private fun ProfileViewModel.tapFollow(signedIn: Boolean = true) {
        // The holder starts from the profile currently loaded.
        val shown = mutableStateOf<Data<*>?>(profileFlow.value)
        // followEvents is compared by identity, so a new value that is no longer loading means the
        // follow answer has arrived.
        val before = followEvents.value
        onRefresh(mutableStateOf(signedIn), shown)
        // Signed out, nothing is sent, so there is nothing to wait for.
        if (signedIn) until { followEvents.value !== before && !followEvents.value.isLoading() }
    }

    @Test
    fun theFollowButtonFollowsAPublicUserAsksAPrivateOneAndUndoesEither() = runBlocking {
        AppData().use { app ->
            val pub = app.signUp("pub@example.org", "Pub")
            val priv = app.signUp("priv@example.org", "Priv")
            // With autoConfirm off, a follow of this user stays pending instead of taking effect.
            app.server!!.backend.users[priv.id]!!.autoConfirm = false
            // The follow taps below are made as this last signed-up user.
            app.signUp("bob@example.org", "Bob")
            val vm = app.profileViewModel()

            vm.loadProfile(pub.id)
            until { vm.status() == "no" }
            // Without a session nothing is sent.
            vm.tapFollow(signedIn = false)
            // One idle pass lets any posted work run before the status is checked again.
            ShadowLooper.idleMainLooper()
            assertEquals("no", vm.status())
            vm.tapFollow()
            assertEquals("yes", vm.status())
            vm.tapFollow()
            assertEquals("no", vm.status())

            // A private user is asked; withdrawing the ask leaves no request behind.
            vm.loadProfile(priv.id)
            until { vm.status() == "no" }
            vm.tapFollow()
            assertEquals("pending", vm.status())
            // A pending request does not count as a follower: followersCount stays 0.
            assertEquals(0, (app.profileApi.getService().getProfile(priv.id).body()!!.profile.followersCount))
            vm.tapFollow()
            assertEquals("no", vm.status())
            // Signing in as the private user lets getRequests list the requests sent to them; the
            // withdrawn one must be gone, null or empty.
            app.signIn("priv@example.org")
            assertTrue(app.profileApi.getService().getRequests().body()!!.requests.isNullOrEmpty())
        }
    }

    @Test
    fun theFollowersListShowsWhoFollowsAndStaysCachedUntilInvalidated() = runBlocking {
        AppData().use { app ->
            val ann = app.signUp("ann@example.org")
            app.signUp("bob@example.org", "Bob")
            // The follow is made as the second user signed up, so ann's followers list holds that
            // user.
            app.profileApi.getService().followUser(ann.id)
            val followers = FeedMainViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            fun listed() = ((followers.state.value.value as FollowUsersResponse?)?.users ?: emptyList()).map { it.fullName }

            followers.load(ann.id)
            until { followers.state.value.isSuccess() }
            assertEquals(listOf("Bob Novak"), listed())
            app.profileApi.getService().unfollowUser(ann.id)
            // The server no longer lists the follower, but this load is still answered from the
            // cache.
            followers.load(ann.id)
            ShadowLooper.idleMainLooper()
            assertEquals(listOf("Bob Novak"), listed())
            // invalidate drops the cached list for ann.id, so the next load fetches the server's
            // empty list.
            followers.invalidate(ann.id)
            followers.load(ann.id)
            until { followers.state.value.isSuccess() && listed().isEmpty() }
        }
    }

    @Test
    fun savingUploadsAPickedAvatarFirstAndAFailedUploadSendsNoProfile() = runBlocking {
        AppData().use { app ->
            val ann = app.signUp("ann@example.org")
            val vm = profile.avatar.ProfileViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            // Only the first name changes between saves, so the backend's firstname shows which
            // request arrived.
            fun request(name: String) = UpdateProfileRequest(name, true, 1, "Novak", "About $name", "ann@example.org")
            // The own profile detail is loaded before any save is started.
            until { vm.myProfileDetail.value.isSuccess() }

            // No avatar picked: the profile goes at once.
            UpdateAvatarCoroutine(vm, request("Anna"))(this)
            until { vm.profileFlow.value.isSuccess() }
            assertEquals("Anna", app.server!!.backend.users[ann.id]!!.firstname)

            // An avatar that can't be read fails its upload, and the profile is not sent.
            vm.avatarFlow.value = File(app.context.cacheDir, "missing.jpeg")
            UpdateAvatarCoroutine(vm, request("Hana"))(this)
            until { vm.uploadFlow.value.isError() }
            ShadowLooper.idleMainLooper()
            // The name is still "Anna", so the request with "Hana" was never sent.
            assertEquals("Anna", app.server!!.backend.users[ann.id]!!.firstname)

            // A readable one is uploaded as the user's avatar, then the profile is sent.
            vm.avatarFlow.value = File(app.context.cacheDir, "avatar.jpeg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            UpdateAvatarCoroutine(vm, request("Jana"))(this)
            until { app.server!!.backend.users[ann.id]!!.firstname == "Jana" }
            // The successful upload leaves an avatar URL on the backend user.
            assertTrue(app.server!!.backend.users[ann.id]!!.avatarUrl != null)
        }
    }
}
