package app.game.ui

import app.cache.AppData
import app.place.until
import app.place.viewModel
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A group is created, listed and opened through the group screens' view models. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {

    @Test
    fun groupIsCreatedListedAndItsMembersShown() {
        AppData().use { app ->
            val ann = runBlocking { app.signUp("ann@example.org") }
            val create = app.viewModel(::CreateGroupViewModel)
            create.createGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group("Hikers")))
            until { create.requestJob.value.isSuccess() }

            // The list's refresh, as CompositeLambda kind 27 runs it.
            val groups = app.viewModel(::GroupsViewModel)
            with(groups) {
                removeCacheEntry("groups")
                groupsState.bindSource(repoContainer.groupsRepo.observeGroups())
            }
            until { groups.groupsState.value.isSuccess() }
            val listed = (groups.groupsState.value.value as GameGroupsListResponse).groups.single()
            assertEquals("Hikers", listed.name)

            val group = app.viewModel(::GroupViewModel)
            group.loadGroup(listed.id)
            until { group.groupJob.value.isSuccess() }
            assertEquals(listOf(ann.id to "owner"),
                (group.groupJob.value.value as GameGroupDetailResponse).groupUsers.map { it.userId to it.groupRole })
        }
    }
}
