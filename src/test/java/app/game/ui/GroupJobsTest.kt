/*
 * Drives groups through their view models and action objects against AppData's backend. The first
 * test shows that an invalid name only marks its field, creates Hikers with CreateGroupAction,
 * refreshes GroupsViewModel by removing its cache entry and rebinding the repository flow, and
 * opens the group with GroupViewModel. The second creates a group through the API and runs
 * GroupUserEditCoroutine twice with the same row for Bob, its boolean state first false and then
 * true, to add and then remove him.
 */
package app.game.ui

import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.cache2.Invalid
import app.cache2.PasswordState
import app.place.until
import app.place.viewModel
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Groups through their screens' view models and actions: created, listed, opened, members edited. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {

    @Test
    fun groupIsCreatedListedAndItsMembersShown() {
        AppData().use { app ->
            val ann = runBlocking { app.signUp("ann@example.org") }
            val create = app.viewModel(::CreateGroupViewModel)
            // An invalid name only marks the field; nothing is sent.
            val badName = PasswordState(mutableStateOf(""), false).apply { setError(Invalid("empty")) }
            CreateGroupAction(badName, create)()
            assertTrue(badName.touched.value)
            // requestJob still being empty shows that no request went out.
            assertTrue(create.requestJob.value.isEmpty())
            CreateGroupAction(PasswordState(mutableStateOf("Hikers"), false), create)()
            until { create.requestJob.value.isSuccess() }

            // The list's refresh, as CompositeLambda kind 27 runs it.
            val groups = app.viewModel(::GroupsViewModel)
            with(groups) {
                // The cached entry is removed before the observed source is bound.
                removeCacheEntry("groups")
                groupsState.bindSource(repoContainer.groupsRepo.observeGroups())
            }
            until { groups.groupsState.value.isSuccess() }
            val listed = (groups.groupsState.value.value as GameGroupsListResponse).groups.single()
            assertEquals("Hikers", listed.name)

            val group = app.viewModel(::GroupViewModel)
            group.loadGroup(listed.id)
            until { group.groupJob.value.isSuccess() }
            // Ann created the group, so she is its only member, with role owner.
            assertEquals(listOf(ann.id to "owner"),
                (group.groupJob.value.value as GameGroupDetailResponse).groupUsers.map { it.userId to it.groupRole })
        }
    }

    @Test
    fun ownerAddsAndRemovesAMember() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            val ann = app.signUp("ann@example.org")
            // Only the new group's id is kept from the service's reply.
            val groupId = app.groupsRepo.groupsApi.getService().createGameGroup(
                cz.ixderen.arthur.data.model.request.CreateGameGroupRequest(cz.ixderen.arthur.data.model.request.CreateGameGroupRequest.Group("Hikers")),
            ).body()!!.id
            val vm = app.viewModel(::GroupViewModel)
            // Bob's row is built by hand from his id; the same row serves both edits.
            val bobRow = GameGroupDetailResponse.GroupUser(bob.id, "Bob", "Novak", null, null)
            val result = mutableStateOf<Data<*>>(Data.empty<Any>())

            // invoke(this) runs the body in the runBlocking scope, so it has finished before the
            // assertion; with the flag false, Bob is added after Ann.
            GroupUserEditCoroutine(vm, bobRow, groupId, mutableStateOf(false), result).invoke(this)
            assertEquals(listOf(ann.id, bob.id), (result.value.value as GameGroupDetailResponse).groupUsers.map { it.userId })
            // With the flag true, the same call removes Bob and leaves Ann.
            GroupUserEditCoroutine(vm, bobRow, groupId, mutableStateOf(true), result).invoke(this)
            assertEquals(listOf(ann.id), (result.value.value as GameGroupDetailResponse).groupUsers.map { it.userId })
        }
    }
}
