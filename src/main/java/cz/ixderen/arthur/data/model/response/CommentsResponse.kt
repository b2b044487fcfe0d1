/*
 * Gson model of one page of comments, carrying the Comment list together with the page, per and
 * total integers from the same reply.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Comment

@Keep
data class CommentsResponse(
    @SerializedName("comments")
    val comments: List<Comment>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("per")
    val per: Int,
    @SerializedName("total")
    val total: Int
)
