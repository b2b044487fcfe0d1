/*
 * Describes a follow request read from JSON, with user id, name parts, confirmation flag, creation
 * time kept as a raw string and image URL; every field is nullable.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimpleFollowRequest(
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("confirmed")
    val confirmed: Boolean?,
    @SerializedName("request_created_at")
    val requestCreatedAt: String?,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?
)
