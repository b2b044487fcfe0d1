/*
 * Wraps the single Post that Gson reads from the reply's "post" key.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Post

@Keep
data class PostDetailResponse(
    @SerializedName("post")
    val post: Post
)
