package app.cache

import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.File

/** The profile repository's follows, follow requests and profile calls against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileCacheRepositoryTest {

    /**
     * Both casts are unchecked: the lambda's result must be a Response whose body is a
     * ProfileResponse.
     */
    private suspend fun ProfileActionSuspendLambda.status() = ((this() as Response<*>).body() as ProfileResponse).followStatus

    @Test
    fun followRequestsAreAskedWithdrawnListedAndAnswered() = runBlocking {
        AppData().use { app ->
            val repo = app.profileRepo
            val bob = app.signUp("bob@example.org", "Bob")
            // Bob confirms his followers by hand.
            ProfileFlagSuspendLambda(repo, false)()
            val ann = app.signUp("ann@example.org", "Ann")
            // Because Bob confirms by hand, Ann's follow waits as pending.
            assertEquals("pending", repo.observeFollowUser(bob.id).last().value!!.followStatus)
            // With argument 5 the status goes back to "no", and the next line asks again so that
            // Ann's request is listed.
            assertEquals("no", ProfileActionSuspendLambda(repo, bob.id, 5).status())
            repo.observeFollowUser(bob.id).last()
            // Carl and Dan each follow Bob right after signing up, which leaves three pending
            // requests.
            app.signUp("carl@example.org", "Carl")
            repo.observeFollowUser(bob.id).last()
            val dan = app.signUp("dan@example.org", "Dan")
            repo.observeFollowUser(bob.id).last()

            app.signIn("bob@example.org")
            val requests = repo.observeFollowRequests().last().value!!.requests!!
            assertEquals(listOf("Ann", "Carl", "Dan"), requests.map { it.fromUser!!.firstName })
            // Kept for the session: the cached list comes alone, with no loading state before it.
            assertEquals(1, repo.observeFollowRequests().toList().size)

            // The confirm tokens of Ann's and Carl's requests are fetched with 0 and 1.
            ProfileFetchSuspendLambda(repo, requests[0].confirmToken, 0)()
            ProfileFetchSuspendLambda(repo, requests[1].confirmToken, 1)()
            // Answered with no answer and no token, a request is accepted.
            ProfileActionSuspendLambda(repo, dan.id, 1)()
            // After the three answers Bob has two followers, and argument 3 with Ann's id then
            // takes one away.
            assertEquals(2, repo.observeProfile(bob.id).last().value!!.profile.followersCount)
            ProfileActionSuspendLambda(repo, ann.id, 3)()
            assertEquals(1, repo.observeProfile(bob.id).last().value!!.profile.followersCount)

            app.signIn("dan@example.org")
            // Dan, signed in again, gets "yes" with argument 4 and then "no" with argument 2.
            assertEquals("yes", ProfileActionSuspendLambda(repo, bob.id, 4).status())
            assertEquals("no", ProfileActionSuspendLambda(repo, bob.id, 2).status())
        }
    }

    @Test
    fun profileEditAndAvatarShowInTheProfile() = runBlocking {
        AppData().use { app ->
            val repo = app.profileRepo
            val other = app.signUp("bob@example.org", "Bob")
            val me = app.signUp("ann@example.org")
            // The last state carries the updated profile, and an empty first name ends in an error
            // instead.
            assertEquals("Anna", repo.updateProfile(UpdateProfileRequest("Anna", null, null, "Novak", "Hi", null)).last().value!!.firstname)
            assertTrue(repo.updateProfile(UpdateProfileRequest("", null, null, "Novak", null, null)).last().isError())

            val avatar = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1)) }
            // Uploading an avatar under one's own id succeeds, while another user's id is answered
            // with 403.
            assertEquals(200, (AvatarUploadSuspendLambda(repo, avatar, me.id)() as Response<*>).code())
            assertEquals(403, (AvatarUploadSuspendLambda(repo, avatar, other.id)() as Response<*>).code())
            val profile = repo.observeProfile(me.id).last().value!!.profile
            assertEquals("Anna Novak", profile.fullName)
            assertTrue(profile.profileImageUrl!!.startsWith(app.server!!.url))
            // observeMyProfileV2 returns the same URL, so both profile reads agree.
            assertEquals(profile.profileImageUrl, repo.observeMyProfileV2().last().value!!.profileImageUrl)
        }
    }
}
