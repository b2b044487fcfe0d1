package app.cache

// Runs one groups API call for the given id, picked by caseIndex.
class CountFetchSuspend(
    private val gameId: Int,
    private val caseIndex: Int,
    private val repo: GroupsRepository,
) {
    suspend fun invoke(): Any? {
        val api = repo.groupsApi.getService()
        // Any caseIndex above 2 looks the game up by key, using the id as a decimal string.
        return when (caseIndex) {
            0 -> api.getGame(gameId)
            1 -> api.getGameDetail(gameId)
            2 -> api.getGameState(gameId)
            else -> api.getGameByKey(gameId.toString())
        }
    }
}
