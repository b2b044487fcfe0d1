/*
 * Checks, with a fresh AppData per test, when a repository flow serves a stored value and when it
 * fetches again. A Runtime-cached group list is served without a loading state until its key is
 * removed. NoCache results and failed results are fetched on every collection and never stored.
 */
package app.cache

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a repository flow serves from the cache and what it fetches again. */
@RunWith(RobolectricTestRunner::class)
class CacheRulesTest {

    @Test
    fun runtimeEntryIsServedUntilItsKeyIsRemoved() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            // Groups are created directly through the API, past the repository, so the cached list
            // goes stale.
            suspend fun group(name: String) = app.groupsApi.getService().createGameGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group(name)))
            group("Hikers")
            val first = app.groupsRepo.observeGroups().toList()
            assertTrue(first.first().isLoading())
            assertEquals(listOf("Hikers"), first.last().value!!.groups.map { it.name })

            group("Climbers")
            // Served from the cache alone: no loading state and no new group.
            val cached = app.groupsRepo.observeGroups().toList()
            assertEquals(listOf(listOf("Hikers")), cached.map { data -> data.value!!.groups.map { it.name } })

            // Removing the "groups" key is what makes the next observeGroups fetch again and see
            // both groups.
            app.cacheRepo.removeData("groups")
            assertEquals(listOf("Hikers", "Climbers"), app.groupsRepo.observeGroups().toList().last().value!!.groups.map { it.name })
        }
    }

    @Test
    fun noCacheAndFailedResultsAreFetchedEachTime() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val me = app.authRepo.cachedFlow("me", CacheConfig.NoCache) { app.profileApi.getService().getMyProfileV2() }
            // Each collection yields two states, loading then result, so both collections fetched
            // from the server.
            assertEquals(2, me.toList().size)
            assertEquals(2, me.toList().size)
            assertNull(app.cacheRepo.getData<Any>("me"))

            // Profile 999 does not exist, so the fetch ends in an error, and the error is not
            // cached even under CacheConfig.Runtime.
            val missing = app.authRepo.cachedFlow("profile_999", CacheConfig.Runtime) { app.profileApi.getService().getProfile(999) }
            assertTrue(missing.toList().last().isError())
            assertNull(app.cacheRepo.getData<Any>("profile_999"))
        }
    }
}
