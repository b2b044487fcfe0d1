/*
 * Tests the base screen view model, AppViewModel, under Robolectric against an in-process backend.
 * Each test opens an AppData, signs users up through it, wraps it in ScreenViewModel, and then
 * checks the flows, repositories, cache, preferences and clients that the view model's calls
 * change. Work the view model starts in viewModelScope runs on the main looper, so tests pump that
 * looper through until, which polls a condition for at most ten seconds. The
 * AndroidKeyStoreStandIn keystore is installed before each test, and each AppData is closed by use
 * when its test ends.
 */
package app.navigation

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.cache.AppData
import app.location.AuthPreferences
import app.location.ListLocationState
import app.location.ThemeSettings
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import stubs.device.AndroidKeyStoreStandIn
import java.io.File

/** The base view model's jobs, on the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {

    /** A screen's view model, built as FeatureFactory builds one. */
    class ScreenViewModel(app: AppData, repositories: RepositoryHolder = app.repositories) :
        AppViewModel(app.context as Application, repositories) {
        /**
         * Runs after the AppViewModel constructor, which receives only the application and the
         * repositories. It points the view model at AppData's clients, so its requests reach the
         * same backend the test signs up on.
         */
        init {
            apisContainer = app.apis
        }
    }

    /** The game's data, which resetSession clears, is kept encrypted by a key of the device's keystore. */
    @Before
    fun installKeyStore() = AndroidKeyStoreStandIn.install()

    /** Runs the main looper, where viewModelScope works, until [done] holds. */
    private fun until(done: () -> Boolean) {
        // The deadline is ten seconds from now; once it passes, check throws IllegalStateException
        // with "timed out" instead of looping forever.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs every task queued on the main looper, so coroutine steps posted there advance
            // before done is checked.
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives work on other threads, such as network calls, time to finish and post back
            // before the next pass.
            Thread.sleep(5)
        }
    }

    @Test
    fun signedInProfilesAreLoadedAndUserMeIsServedFromTheCache() = runBlocking {
        AppData().use { app ->
            // Without a session the profile flows get no source.
            val anonymous = ScreenViewModel(app)
            // A single pass lets anything the constructor queued run; with no session the flows
            // must still be empty afterwards.
            ShadowLooper.idleMainLooper()
            assertTrue(anonymous.myProfileDetail.value.isEmpty())
            assertTrue(anonymous.followRequests.value.isEmpty())

            val me = app.signUp("ann@example.org")
            val vm = ScreenViewModel(app)
            // All three flows must reach success before the ids are compared, since each one loads
            // on its own.
            until { vm.myProfileDetail.value.isSuccess() && vm.myProfile.value.isSuccess() && vm.followRequests.value.isSuccess() }
            assertEquals(me.id, (vm.myProfileDetail.value.value as UserMeV2).id)
            assertEquals(me.id, (vm.myProfile.value.value as ProfileResponse).profile.id)

            // The next screen starts from the cached user-me and fetches it no more.
            val next = ScreenViewModel(app)
            // The same instance, not just an equal one, shows the new view model took the value
            // straight from the cache rather than from a fresh response.
            assertSame(vm.myProfileDetail.value, next.myProfileDetail.value)
            // reloadProfiles fetches it again all the same.
            app.profileApi.getService().setFlag(false)
            app.cacheRepo.removeData("my_profile_v2_detail")
            next.reloadProfiles()
            // Waits until the reloaded user-me carries friendsAutoConfirm false; a null value
            // compares unequal to false, so it does not end the wait.
            until { (next.myProfileDetail.value.value as UserMeV2?)?.friendsAutoConfirm == false }
        }
    }

    @Test
    fun resetSessionEndsTheSessionAndKeepsOnlyTheThemeSettings() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val vm = ScreenViewModel(app)
            // The screen's own loads land first: one still in flight would write the cache after the reset.
            until { vm.myProfileDetail.value.isSuccess() && vm.myProfile.value.isSuccess() && vm.followRequests.value.isSuccess() }
            // Two theme settings are stored before the reset: the dark mode value must survive it,
            // and the developer mode flag must not.
            app.themeSettings.getSettings().edit {
                it[ThemeSettings.darkModeKey] = 2
                it[ThemeSettings.developerModeKey] = true
            }
            // Creates a game folder holding one config file under the cache directory, which the
            // reset is expected to delete.
            val game = File(app.context.cacheDir, "group_games_ar/7").apply { mkdirs(); File(this, "config.json").writeText("{}") }

            vm.resetSession()
            // Checked with no looper pass, so resetSession must empty the profile flows before it
            // returns.
            assertTrue(vm.myProfileDetail.value.isEmpty())
            assertTrue(vm.myProfile.value.isEmpty())
            // The rest of the reset runs at once after the session flag falls.
            until { !app.prefs.loggedIn.value }
            // A fresh AuthPreferences reads the stored preferences anew, so the token's absence is
            // checked on what was saved, not on an object the view model holds.
            assertFalse(AuthPreferences(app.context).prefs.contains("ACCESS_TOKEN"))
            assertTrue(app.cacheRepo.dataCache.isEmpty())
            assertFalse(game.exists())
            val settings = app.themeSettings.getSettings().data.first()
            assertEquals(2, settings[ThemeSettings.darkModeKey])
            // developerModeKey reads back null, so it was removed rather than set to false.
            assertEquals(null, settings[ThemeSettings.developerModeKey])
            // The clients were rebuilt without the token.
            assertEquals(401, app.profileApi.getService().getMyProfileV2().code())
        }
    }

    @Test
    fun apiUrlSwitchIsKeptAndTheClientsReachTheNewServer() = runBlocking {
        AppData().use { app ->
            BackendServer().start().use { other ->
                app.signUp("ann@example.org")
                val vm = ScreenViewModel(app)
                // Switching the API URL persists it under API_URL in persistentPrefs and also ends
                // the session, which the following until waits for.
                vm.setApiUrl(other.url)
                assertEquals(other.url, AuthPreferences(app.context).persistentPrefs.getString("API_URL", null))
                until { !app.prefs.loggedIn.value }

                // This sign-up goes through the rebuilt clients, so it must land on the other
                // server alone.
                app.signUp("bob@example.org")
                assertEquals(listOf("bob@example.org"), other.backend.users.values.map { it.email })
                // The first server still holds only the user signed up before the switch.
                assertEquals(1, app.server!!.backend.users.size)
            }
        }
    }

    @Test
    fun chosenListLocationIsKeptAndOnlyAUsersChoiceEndsTheRefreshOffer() {
        AppData().use { app ->
            val repos = app.repositories
            val vm = ScreenViewModel(app)
            // The refresh-offer flag is set to true so the test can see which update clears it.
            val refreshOffer = repos.refreshRepo.otherRefresh!!
            refreshOffer.value = true

            val fix = Location.Success.atCoordinates(50.0, 14.0)
            // With true as the third argument, the list state and the list location both take the
            // fix, but the refresh offer stays set.
            vm.updateLocation(fix, null, true)
            assertEquals(ListLocationState(fix, null, true), repos.selectionHolderRepo.listLocationState.value)
            assertEquals(fix, repos.locationRepo.listLocation.value)
            assertTrue(refreshOffer.value)

            val chosen = Location.Success(50.1, 14.1, 0.0, "map", true)
            // A second, named location is passed with false as the third argument. The state and
            // location update as before, and this time the refresh offer is cleared.
            vm.updateLocation(chosen, "Praha", false)
            assertEquals(ListLocationState(chosen, "Praha", false), repos.selectionHolderRepo.listLocationState.value)
            assertEquals(chosen, repos.locationRepo.listLocation.value)
            assertFalse(refreshOffer.value)
        }
    }

    @Test
    fun followStatusFollowsFromNoAndStopsFollowingOtherwise() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            app.signUp("ann@example.org")
            val vm = ScreenViewModel(app)
            // last() collects the whole flow, so the check sees its final value. Starting from
            // "no", the call follows, and the returned profile reads "yes".
            assertEquals("yes", (vm.followStatusFlow("no", bob.id, "").last().value as ProfileResponse).followStatus)
            // Starting from "yes", the same call stops following, and the status reads "no".
            assertEquals("no", (vm.followStatusFlow("yes", bob.id, "").last().value as ProfileResponse).followStatus)
        }
    }

    @Test
    fun visitsAreRecordedAndAPlaceVisitNeedsAPlace() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val creation = app.creationApi.getService()
            // A place is created through the creation client, and only its id is kept.
            val place = creation.updatePlaceDetail(
                PlaceDetailUpdateRequest(
                    PlaceDetailUpdateRequest.UpdateData(
                        "CZ", null, null, 50.0, 14.0, "Praha", "Castle", "About", 0, "11000", null, "Main 1", 1, null, null,
                        null, emptyList(), 0, 1,
                    )
                )
            ).body()!!.placeDetail.id
            // A post at the same coordinates; its id is used as an object that is not a place.
            val post = creation.createPost(
                PostCreationRequest(PostCreationRequest.CreationData(emptyList(), misto = "Praha", obsah = "Hello", privacy = 0, lat = 50.0, lng = 14.0))
            ).body()!!.post.id
            val vm = ScreenViewModel(app)

            // With true, the id is visited as a place; the place list around the same point then
            // marks it as visited.
            assertTrue(vm.observeVisiting(place, true).last().isSuccess())
            val listed = app.coreApi.getService().getPlaces(50.0, 14.0, 1, 20, null, null, "", null, null).body()!!.results!!
            assertTrue(listed.single().place!!.isVisited)
            // A post is no place, but it is an object that can be visited.
            assertTrue(vm.observeVisiting(post, true).last().isError())
            assertTrue(vm.observeVisiting(post, false).last().isSuccess())
            assertTrue(app.coreApi.getService().fetchObject(post, true).body()!!.events.single().isVisited)
        }
    }

    @Test
    fun homeFiltersAreStoredAndNullFieldsKeepTheStoredOnes() = runBlocking {
        AppData().use { app ->
            app.themeSettings.resetSettings()
            val vm = ScreenViewModel(app)
            vm.applyHomeFilters(HomeFilters(placeRadius = 5000, placesCategoryId = 2))
            // In this second call, actionFilter is set to 1 and placesCategoryId goes from 2 to 3.
            // placeRadius is null, so the stored 5000 is kept, giving HomeFilters(5000, 1, null,
            // 3, null, null).
            vm.applyHomeFilters(HomeFilters(actionFilter = 1, placesCategoryId = 3))
            assertEquals(HomeFilters(5000, 1, null, 3, null, null), app.themeSettings.thirdLoader.first())
        }
    }

    @Test
    fun draftImagesSkipEmptyFilesAndUserPlacesAreDroppedFromTheCache() {
        AppData().use { app ->
            val repos = app.repositories
            val vm = ScreenViewModel(app)
            // The draft's cache folder for the post type, where picked images are written.
            val dir = vm.getTypeCacheDir("post")
            val photo = File(dir, "a.png").apply { writeBytes(byteArrayOf(1)) }
            // A zero-length file sits next to the one-byte one; only the non-empty file is
            // published to the draft.
            File(dir, "empty.png").createNewFile()
            vm.publishCacheFiles("post")
            assertEquals(listOf(photo), repos.selectionHolderRepo.postState.value.images)
            // Setting the typed address keeps the images already published in the post state.
            vm.updateTypedText("post", "Main 1")
            assertEquals(listOf(photo), repos.selectionHolderRepo.postState.value.images)
            assertEquals("Main 1", repos.selectionHolderRepo.postState.value.locationAddress)

            // Four cache entries: clearUserPlaces removes both user_places keys,
            // clearObjectCache(5) removes object_5, and only profile_1 is left.
            for (key in listOf("user_places__1_", "user_places__2_", "object_5", "profile_1")) {
                app.cacheRepo.putData(cz.ixderen.arthur.data.model.local.Data(key), key)
            }
            vm.clearUserPlaces()
            vm.clearObjectCache(5)
            assertEquals(setOf("profile_1"), app.cacheRepo.dataCache.keys)
        }
    }
}
