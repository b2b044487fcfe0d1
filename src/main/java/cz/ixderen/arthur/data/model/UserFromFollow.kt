/*
 * Represents a user in a follow relation read from JSON, with a confirm token, follow flags, a
 * mutable follow status string and optional name parts.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.constants.FollowStatus

@Keep
data class UserFromFollow(
    @SerializedName("confirm_token") val confirmToken: String,
    @SerializedName("confirmed") val confirmed: Boolean?,
    @SerializedName("firstname") val firstname: String?,
    @SerializedName("follow_me") val followMe: Boolean?,
    @SerializedName("follow_status") @FollowStatus var followStatus: String?,
    @SerializedName("lastname") val lastname: String?,
    @SerializedName("profile_image_url") val profileImageUrl: String?,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("username") val username: String?
) {
    /**
     * Nullable names print as null, so firstname Ann with no lastname gives Ann null.
     */
    val fullName: String
        get() = "$firstname $lastname"
}
