package network

import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import cz.ixderen.arthur.data.model.response.FollowRequestsResponse
import cz.ixderen.arthur.data.model.response.FollowUsersResponse
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import cz.ixderen.arthur.data.model.response.PhotoUploadResponse
import cz.ixderen.arthur.data.model.response.ProfileResponse
import cz.ixderen.arthur.data.model.response.ProfilesToFollowResponse
import cz.ixderen.arthur.data.model.response.SearchUsersResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's profile service, served through [ProfileApi]: profiles, the signed-in user, follows
 * and follow requests, and the account itself.
 */
interface ProfileService {
    @GET("users/{id}")
    suspend fun getProfile(@Path("id") id: Int): Response<ProfileResponse>

    @GET("users/me")
    suspend fun getMyProfileV2(): Response<UserMeV2>

    @PUT("users/me")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<UserMeV2>

    /** Sets whether follow requests to the signed-in user are accepted at once. */
    @PUT("users/me/friends_auto_confirm")
    suspend fun setFlag(@Query("enabled") enabled: Boolean): Response<UserMeV2>

    @DELETE("users/me")
    suspend fun deleteAccount(): Response<Unit>

    @POST("auth/logout")
    suspend fun logout(): Response<Unit>

    @GET("users/{id}/places")
    suspend fun getProfileHomePage(@Path("id") userId: Int, @Query("page") page: Int, @Query("per") per: Int): Response<HomePagingResponse>

    @GET("users/{id}/posts")
    suspend fun getUserPosts(@Path("id") userId: Int, @Query("page") page: Int, @Query("per") per: Int): Response<HomePagingResponse>

    @GET("users/suggestions")
    suspend fun getProfilesToFollow(@Query("page") page: Int, @Query("per") per: Int): Response<ProfilesToFollowResponse>

    /** The users whose name matches [query], a page at a time (the search's see-all/profiles). */
    @GET("users/search")
    suspend fun searchUsers(@Query("query") query: String?, @Query("page") page: Int, @Query("per") per: Int): Response<SearchUsersResponse>
    /** The users that follow the user. */
    @GET("users/{id}/followers")
    suspend fun getFollowers(@Path("id") id: Int): Response<FollowUsersResponse>

    /** The users that the user follows or has asked to follow. */
    @GET("users/{id}/followings")
    suspend fun getFollowings(@Path("id") id: Int): Response<FollowUsersResponse>

    /** The positions the user has saved (addUserLocation), each a "lat" and "lng". */
    @GET("users/me/locations")
    suspend fun getLocations(): Response<com.google.gson.JsonArray>

    /** Saves the user's last position that a call of the app sent. */
    @POST("users/me/locations")
    suspend fun addUserLocation(): Response<Unit>

    /** Follows the user, or asks to when the user confirms followers by hand. */
    @POST("users/{id}/follow")
    suspend fun followUser(@Path("id") id: Int): Response<ProfileResponse>

    @DELETE("users/{id}/follow")
    suspend fun unfollowUser(@Path("id") id: Int): Response<ProfileResponse>

    @DELETE("users/{id}/follow_request")
    suspend fun cancelFollowRequest(@Path("id") id: Int): Response<ProfileResponse>

    @DELETE("users/{id}/follower")
    suspend fun removeFollower(@Path("id") id: Int): Response<ProfileResponse>

    /** Answers the user's request; only accept = false declines it. */
    @POST("users/{id}/follow_request")
    suspend fun respondToFollowRequest(@Path("id") id: Int, @Query("accept") accept: Boolean?, @Query("confirm_token") confirmToken: String?): Response<Unit>

    @GET("follow_requests")
    suspend fun getRequests(): Response<FollowRequestsResponse>

    /** Accepts the request with this confirm token. */
    @POST("follow_requests/{token}/accept")
    suspend fun getProfileByName(@Path("token") confirmToken: String): Response<Unit>

    /** Declines the request with this confirm token. */
    @POST("follow_requests/{token}/decline")
    suspend fun getProfileV2(@Path("token") confirmToken: String): Response<Unit>

    @Multipart
    @POST("images/avatar")
    suspend fun uploadAvatar(
        @Part("resource_type") resourceType: RequestBody, @Part("resource_id") resourceId: RequestBody,
        @Part("file") file: RequestBody,
    ): Response<PhotoUploadResponse>
}
