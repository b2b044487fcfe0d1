package app.cache

import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.data.model.request.GameSessionRequest
import cz.ixderen.arthur.data.model.request.GroupUserEditRequest
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import stubs.backend.Backend

/**
 * The groups and group-session jobs, through GroupsRepository with the cache keys and calls the
 * group and game screens use, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GroupGameJobsTest {

    /**
     * Fixed or id-based cache keys with NoCache mean a repeated call never returns a stored value.
     */
    private suspend fun GroupsRepository.createGroup(name: String) = cachedFlow("create_group", CacheConfig.NoCache) {
        groupsApi.getService().createGameGroup(CreateGameGroupRequest(CreateGameGroupRequest.Group(name)))
    }.last()

    private suspend fun GroupsRepository.members(groupId: Int) =
        cachedFlow("group_$groupId", CacheConfig.NoCache) { getAssignedGroupUsersFlow(groupId) }.last()

    private suspend fun GroupsRepository.addMember(groupId: Int, userId: Int) = cachedFlow("edit_group_user", CacheConfig.NoCache) {
        groupsApi.getService().editGroupUser(GroupUserEditRequest(groupId, userId))
    }.last()

    private suspend fun GroupsRepository.removeMember(groupId: Int, userId: Int) =
        cachedFlow("remove_${userId}_from_$groupId", CacheConfig.NoCache) { groupsApi.getService().removeUserFromGroup(groupId, userId) }.last()

    /**
     * The unchecked cast assumes that with argument 2 the invoke result is a session-list
     * response; body()!! throws on an error response.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun GroupsRepository.sessions(gameId: Int) =
        (CountFetchSuspend(gameId, 2, this).invoke() as Response<GroupGameSessionResponse>).body()!!.sessions

    @Test
    fun groupIsCreatedAndItsMembersAreFoundAddedAndRemoved() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            // Ann signs up last, so she is the signed-in user who creates the group and owns it.
            val ann = app.signUp("ann@example.org")
            val repo = app.groupsRepo
            val group = repo.createGroup("Hikers").value!!
            assertEquals(listOf(ann.id to "owner"), repo.members(group.id).value!!.groupUsers.map { it.userId to it.groupRole })

            // The search runs within the group; Bob comes back with no role because he is not a
            // member yet.
            val found = repo.cachedFlow("search_bob_in_${group.id}_page_1", CacheConfig.Runtime) {
                repo.groupsApi.getService().search(group.id, "bob", 20, 1)
            }.last().value!!.groupUsers.single()
            assertEquals(bob.id to null, found.userId to found.groupRole)

            // Adding returns the updated member list, with the owner first and then the new
            // member.
            val added = repo.addMember(group.id, bob.id).value!!
            assertEquals(listOf(ann.id to "owner", bob.id to "member"), added.groupUsers.map { it.userId to it.groupRole })
            val removed = repo.removeMember(group.id, bob.id).value!!
            assertEquals(listOf(ann.id), removed.groupUsers.map { it.userId })
            // Reading the members again confirms the removal reached the server, not only the
            // returned list.
            assertEquals(listOf(ann.id), repo.members(group.id).value!!.groupUsers.map { it.userId })
        }
    }

    @Test
    fun gameDetailAndItsGroupSessionsAreListedCreatedAndDeleted() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            val repo = app.groupsRepo
            @Suppress("UNCHECKED_CAST")
            val detail = (CountFetchSuspend(Backend.SAMPLE_GAME_ID, 1, repo).invoke() as Response<GameDetailResponse>).body()!!
            assertEquals("Old Town walk", detail.game!!.nazev)
            assertEquals(3, detail.game!!.pageId)
            assertEquals(listOf("The river", "The bridge", "The clock", "Hidden signs", "The wall", "The end", "The square", "The museum", "The old map"), detail.gamepanels.map { it.name })

            val group = repo.createGroup("Hikers").value!!
            // The session is created for the sample game and shared with the new group by its id.
            val session = repo.groupsApi.getService().createGameSession(
                GameSessionRequest(GameSessionRequest.GameSession(Backend.SAMPLE_GAME_ID, "Friday walk", listOf(group.id)))
            ).body()!!
            val listed = repo.sessions(Backend.SAMPLE_GAME_ID).single()
            assertEquals(session.id, listed.id)
            assertEquals(listOf("Hikers"), listed.groups!!.map { it!!.name })

            // A null error means the delete succeeded, and the session list then comes back empty.
            assertNull(repo.cachedFlow("delete_session", CacheConfig.NoCache) { repo.deleteSession(session.id) }.last().error)
            assertEquals(emptyList<Any>(), repo.sessions(Backend.SAMPLE_GAME_ID))
        }
    }

    @Test
    fun onlyTheOwnerEditsAGroupAndOutsidersNeitherSeeNorDeleteItsSessions() = runBlocking {
        AppData().use { app ->
            val bob = app.signUp("bob@example.org", "Bob")
            val eva = app.signUp("eva@example.org", "Eva")
            val ann = app.signUp("ann@example.org")
            val repo = app.groupsRepo
            val group = repo.createGroup("Hikers").value!!
            repo.addMember(group.id, bob.id)
            val session = repo.groupsApi.getService().createGameSession(
                GameSessionRequest(GameSessionRequest.GameSession(Backend.SAMPLE_GAME_ID, "Friday walk", listOf(group.id)))
            ).body()!!

            // From here Bob acts as a plain member of Ann's group.
            app.signIn("bob@example.org")
            assertEquals("Only the group's owner can do this", repo.addMember(group.id, eva.id).error!!.message)
            assertEquals("Only the group's owner can do this", repo.removeMember(group.id, ann.id).error!!.message)
            assertEquals(listOf(session.id), repo.sessions(Backend.SAMPLE_GAME_ID).map { it.id })
            // A member may leave.
            assertEquals(listOf(ann.id), repo.removeMember(group.id, bob.id).value!!.groupUsers.map { it.userId })

            // Once he has left, Bob sees neither the group nor its sessions, and he cannot delete
            // the session.
            assertEquals("Group not found", repo.members(group.id).error!!.message)
            assertEquals(emptyList<Any>(), repo.sessions(Backend.SAMPLE_GAME_ID))
            assertEquals("Choose groups you belong to", repo.cachedFlow("delete_session", CacheConfig.NoCache) {
                repo.deleteSession(session.id)
            }.last().error!!.message)
            // An unknown game id ends in the not-found message as the flow's error.
            assertEquals("Game not found", repo.cachedFlow("game_detail_99", CacheConfig.NoCache) {
                repo.groupsApi.getService().getGameDetail(99)
            }.last().error!!.message)
        }
    }
}
