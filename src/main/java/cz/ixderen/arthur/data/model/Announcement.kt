/*
 * Represents a post read from JSON whose like state can be flipped locally, with likesCount kept
 * in step with that flag.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Announcement(
        @SerializedName("id")
        val id: Int,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("nazev")
        val nazev: String,
        @SerializedName("typ_zaz")
        val typZaz: String,
        @SerializedName("like_count")
        var likesCount: Int,
        @SerializedName("comments_count")
        val commentsCount: Int,
        @SerializedName("obsah")
        val content: String,
        @SerializedName("avatar_url")
        val avatarUrl: String?,
        @SerializedName("likes_me")
        private var likesMe: Int?
) {
    val isLikedByMe: Boolean
        get() = likesMe == 1

    fun toggleLike(){
        // A null or zero value becomes 1 and the count goes up, so 0 with 5 likes turns into 1
        // with 6; a positive value becomes 0 and the count goes down.
        likesMe = if(likesMe != null && likesMe!! > 0) 0 else 1
        likesCount = if(isLikedByMe) likesCount + 1 else likesCount - 1
    }
}
