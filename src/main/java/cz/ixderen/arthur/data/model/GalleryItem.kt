/*
 * Gson-parsed gallery entry that classifies its media by which URL is present.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GalleryItem(
    @SerializedName("author_name") val authorName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("size2_s3url") val imageUrl: String?,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_profile_image_url") val userProfileImageUrl: String,
    @SerializedName("video0_url") val videoUrl: String?,
    @SerializedName("audio0_url") val audioUrl: String?
) {
    /**
     * Any non-null URL counts, even an empty one; both checks can be true for one item.
     */
    fun isVideo() = videoUrl != null
    fun isAudio() = audioUrl != null
}
