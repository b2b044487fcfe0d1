package network

import cz.ixderen.arthur.data.model.request.CreateGameGroupRequest
import cz.ixderen.arthur.data.model.request.GameSessionRequest
import cz.ixderen.arthur.data.model.request.GroupUserEditRequest
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse
import cz.ixderen.arthur.data.model.response.SearchUserForGroupResponse
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's group and game service, served through [GroupsApi]: game groups, their members and
 * the group sessions of a game.
 */
interface GameApi2 {
    @GET("groups")
    suspend fun getGroups(): Response<GameGroupsListResponse>

    @GET("groups")
    suspend fun getGroupsPage(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<GameGroupsListResponse>

    @POST("groups")
    suspend fun createGameGroup(@Body request: CreateGameGroupRequest): Response<GameGroupsListResponse.Group>

    /** Adds the user to the group, or changes the member's role. */
    @PUT("groups/users")
    suspend fun editGroupUser(@Body request: GroupUserEditRequest): Response<GameGroupDetailResponse>

    @DELETE("groups/{groupId}/users/{userId}")
    suspend fun removeUserFromGroup(@Path("groupId") groupId: Int, @Path("userId") userId: Int): Response<GameGroupDetailResponse>

    /** The group's members with their roles. */
    @GET("groups/{groupId}")
    suspend fun getGroupDetail(@Path("groupId") groupId: Int): Response<GameGroupDetailResponse>

    /** Users whose name holds [query], marked with their role in the group. */
    @GET("groups/{groupId}/user_search")
    suspend fun search(@Path("groupId") groupId: Int, @Query("query") query: String, @Query("per") per: Int, @Query("page") page: Int): Response<SearchUserForGroupResponse>

    /** The access token that the AR game's server takes from this user ("token"). */
    @GET("games/token")
    suspend fun getToken(): Response<com.google.gson.JsonObject>

    @GET("games/{id}")
    suspend fun getGame(@Path("id") gameId: Int): Response<GameDetailResponse>

    @GET("games/{id}/detail")
    suspend fun getGameDetail(@Path("id") gameId: Int): Response<GameDetailResponse>

    @GET("games/by_key/{key}")
    suspend fun getGameByKey(@Path("key") key: String): Response<GameDetailResponse>

    /** The group sessions of the game. */
    @GET("games/{id}/sessions")
    suspend fun getGameState(@Path("id") gameId: Int): Response<GroupGameSessionResponse>

    @POST("game_sessions")
    suspend fun createGameSession(@Body request: GameSessionRequest): Response<GroupGameSessionResponse.GameSession>

    @DELETE("game_sessions/{id}")
    suspend fun deleteSession(@Path("id") sessionId: Int): Response<Unit>
}

/** getToken() as a bound reference calls it, its continuation passed in. */
fun GameApi2.getToken(continuation: Continuation<Any?>): Any? = suspend { getToken() }.startCoroutineUninterceptedOrReturn(continuation)
