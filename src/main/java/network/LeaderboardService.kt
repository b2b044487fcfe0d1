/*
 * Declares suspending Retrofit GET calls for the leaderboard and its coins list; returning
 * Response means non-2xx statuses arrive as a Response rather than thrown.
 */
package network

import cz.ixderen.arthur.data.model.response.LeaderboardCoinsResponse
import cz.ixderen.arthur.data.model.response.LeaderboardResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The backend's leaderboard service, served through [LeaderboardApi].
 */
interface LeaderboardService {
    @GET("leaderboard")
    suspend fun getLeaderboard(): Response<LeaderboardResponse>

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @GET("leaderboard/coins")
    suspend fun getCoins(): Response<LeaderboardCoinsResponse>
}
