/*
 * Declares suspending Retrofit calls that create or edit posts, places and event actions, and
 * upload or remove photos. For each object type, a POST to its collection creates it and a PUT to
 * collection/{id} edits it. The two forms share one Kotlin name as overloads, told apart by the
 * extra id argument.
 */
package network

import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.response.PhotoUploadResponse
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import cz.ixderen.arthur.data.model.response.PostDetailResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's creation service, served through [CreationApiProvider]: posts, places, events
 * and their photos. Each create call has an update form that takes the object's id.
 */
interface CreationApi {
    /**
     * This is a multipart call: the file goes as the part named file. lat, lng, token and postId
     * go as query parameters, and Retrofit leaves out any that are null.
     */
    @Multipart
    @POST("images")
    suspend fun uploadPhoto(
        @Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("token") token: String?,
        @Part("file") file: RequestBody, @Query("post_id") postId: Int?,
    ): Response<PhotoUploadResponse>

    @DELETE("images/{id}")
    suspend fun removeImage(@Path("id") id: Int): Response<Unit>

    @POST("posts")
    suspend fun createPost(@Body request: PostCreationRequest): Response<PostDetailResponse>

    /**
     * This overload is picked by the extra postId: it sends the same body as creation, but as a
     * PUT to posts/{id}, which edits that post.
     */
    @PUT("posts/{id}")
    suspend fun createPost(@Body request: PostCreationRequest, @Path("id") postId: Int): Response<PostDetailResponse>

    @POST("places")
    suspend fun updatePlaceDetail(@Body request: PlaceDetailUpdateRequest): Response<PlaceDetailResponse>

    @PUT("places/{id}")
    suspend fun updatePlaceDetail(@Path("id") id: Int, @Body request: PlaceDetailUpdateRequest): Response<PlaceDetailResponse>

    @POST("event_actions")
    suspend fun updateActionDetail(@Body request: ActionDetailRequestResponse): Response<ActionDetailRequestResponse>

    @PUT("event_actions/{id}")
    suspend fun updateActionDetail(@Path("id") id: Int, @Body request: ActionDetailRequestResponse): Response<ActionDetailRequestResponse>
}
