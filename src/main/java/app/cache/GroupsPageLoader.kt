/*
 * Fetches the groups page at offset and limit through the repository's API service.
 */
package app.cache

class GroupsPageLoader(private val repository: GroupsRepository, private val offset: Int, private val limit: Int) {
    suspend fun load() = (repository.groupsApi).getService().getGroupsPage(offset, limit)
}
