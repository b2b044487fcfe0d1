package app.cache

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.AddCommentRequest
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import app.location.AuthPreferences
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ProfileApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The data jobs of the app, through its clients and repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {

    @Test
    fun signingInKeepsTheSessionForLaterCalls() = runBlocking {
        AppData().use { app ->
            val email = "ann@example.org"
            // PageFetcher's fetch answers 200 while the address is free and 400 once it is
            // registered.
            assertEquals(200, PageFetcher(app.authRepo, email, 0).fetch().let { (it as retrofit2.Response<*>).code() })
            app.signUp(email)
            // The address is taken now.
            assertEquals(400, (PageFetcher(app.authRepo, email, 0).fetch() as retrofit2.Response<*>).code())

            // signUp already signed in; signing in again returns the user whose id is compared
            // after the restart.
            val user = app.signIn(email)
            assertEquals(email, app.profileApi.getService().getMyProfileV2().body()!!.email)
            // Started again, the app reads the stored session.
            val restarted = AuthPreferences(app.context)
            assertTrue(restarted.loggedIn.value)
            assertEquals(user.id, ProfileApi(restarted).getService().getMyProfileV2().body()!!.id)

            // A Google sign-in with the same id token comes back to the same account.
            val google = LoginFlow(app.authRepo, "google-id-token", 50.0, 14.0).login().body()!!
            assertEquals(google.user.id, LoginFlow(app.authRepo, "google-id-token", null, null).login().body()!!.user.id)
            assertTrue(google.user.isProfileDataMissing)
        }
    }

    @Test
    fun clientsKeepTheirTokenUntilInvalidated() = runBlocking {
        AppData().use { app ->
            app.signUp("bob@example.org")
            // Built while Bob's session is stored, this client keeps his token.
            val stale = ProfileApi(app.prefs)
            // This changes the stored token, not the one stale already holds, so the next call
            // still succeeds.
            app.prefs.saveSession(1, "another")
            // The client keeps the token it read until invalidateToken.
            assertEquals(200, stale.getService().getMyProfileV2().code())
            stale.invalidateToken()
            assertEquals(401, stale.getService().getMyProfileV2().code())
        }
    }

    @Test
    fun feedPagesListPlacesNearestFirst() = runBlocking {
        AppData().use { app ->
            app.signUp("eva@example.org")
            // The places are inserted out of order, all at longitude 14.0, so only latitude sets
            // their distance from 50.0, 14.0: Near 0.01, Middle 0.1, Far 0.2 degrees.
            for ((name, lat) in listOf("Far" to 50.2, "Near" to 50.01, "Middle" to 50.1)) {
                assertEquals(200, app.creationApi.getService().updatePlaceDetail(place(name, lat, 14.0)).code())
            }
            val core = app.coreApi.getService()
            // Pages start at 1, and the sixth argument is the radius, null for none.
            fun names(page: Int, per: Int, radius: Int?) = runBlocking {
                core.getPlaces(50.0, 14.0, page, per, null, radius, "", null, true).body()!!.results!!.map { it.place!!.name }
            }
            assertEquals(listOf("Near", "Middle"), names(1, 2, null))
            assertEquals(listOf("Far"), names(2, 2, null))
            // Radius 5000 keeps only Near: 0.01 degrees of latitude is about 1.1 km and 0.1 is
            // about 11 km, which fits a radius in metres.
            assertEquals(listOf("Near"), names(1, 20, 5000))
        }
    }

    @Test
    fun createdPostWithPhotoIsListedAndShown() = runBlocking {
        AppData().use { app ->
            app.signUp("cyril@example.org")
            val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
            // The upload emits a loading state with a per-photo message first, and last the list
            // of uploaded image ids.
            val upload = app.photoRepo.buildImageUpload(listOf(photo), null, null).toList()
            assertEquals("Uploading photo 1 of 1", upload.first().loadingState.let { (it as cz.ixderen.arthur.data.model.local.LoadingState.Loading).message })
            val imageIds = upload.last().value!!
            assertEquals(1, imageIds.size)

            val request = PostCreationRequest(PostCreationRequest.CreationData(imageIds, misto = "Prague", obsah = "Hello", privacy = 0, lat = 50.0, lng = 14.0))
            val post = app.creationApi.getService().createPost(request).body()!!.post
            // The feed holds only the new post, carrying its one photo.
            val feed = app.coreApi.getService().fetchItemsWithToken(50.0, 14.0, 1, 20, null, null, null, null).body()!!.results!!
            assertEquals(listOf(post.id), feed.map { it.post!!.id })
            assertEquals(1, feed.single().post!!.photos!!.size)

            app.commentsApi.getService().addComment(AddCommentRequest(post.id, "Nice view"))
            // NoCache forces a fresh fetch, so the comment added just before is counted on the
            // object's single event.
            val shown = app.photoRepo.cachedFlow("object_${post.id}", CacheConfig.NoCache) {
                app.coreApi.getService().fetchObject(post.id, true)
            }.last().value!!.events.single()
            assertEquals("Hello", shown.description)
            assertEquals(1, shown.commentsCount)
        }
    }

    @Test
    fun followingChangesTheFollowerLists() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            // Ann signs up after Bob, so she is the signed-in user who follows him.
            app.signUp("ann@example.org")
            val profiles = { app.profileApi.getService() }
            assertEquals("yes", profiles().followUser(bob.id).body()!!.followStatus)
            assertEquals(1, profiles().getProfile(bob.id).body()!!.profile.followersCount)

            // Bob confirms followers by hand from now on, so Carl's follow waits for his answer.
            app.signIn("bob@example.org")
            profiles().setFlag(false)
            app.signUp("carl@example.org", "Carl")
            assertEquals("pending", profiles().followUser(bob.id).body()!!.followStatus)
            app.signIn("bob@example.org")
            val request = profiles().getRequests().body()!!.requests!!.single()
            assertEquals("Carl", request.fromUser!!.firstName)
            // Fetching a profile by the request's confirm token accepts it, so Bob's follower
            // count rises to 2.
            profiles().getProfileByName(request.confirmToken)
            assertEquals(2, profiles().getProfile(bob.id).body()!!.profile.followersCount)

            app.signIn("ann@example.org")
            // Ann unfollows, so the count falls back to 1 and her status reads "no".
            profiles().unfollowUser(bob.id)
            val after = profiles().getProfile(bob.id).body()!!
            assertEquals(1, after.profile.followersCount)
            assertEquals("no", after.followStatus)
        }
    }

    private fun place(name: String, lat: Double, lng: Double) = PlaceDetailUpdateRequest(
        PlaceDetailUpdateRequest.UpdateData(
            "CZ", null, null, lat, lng, "Praha", name, "About $name", 0, "11000", null, "Main 1", 1, null, null, null,
            emptyList(), 0, 1,
        )
    )
}
