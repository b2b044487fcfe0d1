/*
 * Posts a comment and answers the stored Comment, and reads an event's comments one page at a
 * time.
 */
package network

import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.request.AddCommentRequest
import cz.ixderen.arthur.data.model.response.CommentsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's comment service, served through [CommentsApi].
 */
interface ContentBinding {
    @POST("comments")
    suspend fun addComment(@Body request: AddCommentRequest): Response<Comment>

    /**
     * page and per go out as query parameters, and objectId is sent under the name event_id.
     */
    @GET("comments")
    suspend fun getComments(@Query("event_id") objectId: Int, @Query("page") page: Int, @Query("per") per: Int): Response<CommentsResponse>
}
