/*
 * FollowRequest and its nested FromUser are Gson-mapped data classes for a follow request and the
 * user who sent it, with JSON keys bound by @SerializedName. Nearly every field is nullable, so a
 * response that omits a key still deserializes. The one exception is confirmToken. FromUser adds a
 * derived display name.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowRequest(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("user_id1")
        val userId1: Int?,
        @SerializedName("user_id2")
        val userId2: Int?,
        @SerializedName("confirmed")
        val confirmed: Boolean?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("confirm_token")
        val confirmToken: String,
        @SerializedName("confirmation_url")
        val confirmationUrl: String?,
        @SerializedName("from_user")
        val fromUser: FromUser?
) {
    /**
     * Gson fills this nested class from the from_user JSON object.
     */
    @Keep
    data class FromUser(
            @SerializedName("user_id")
            val userId: Int?,
            @SerializedName("username")
            val username: String?,
            @SerializedName("gender")
            val gender: String?,
            @SerializedName("firstname")
            val firstName: String?,
            @SerializedName("lastname")
            val lastName: String?,
            @SerializedName("created_at")
            val createdAt: String?,
            @SerializedName("uid")
            val uid: String?,
            @SerializedName("reg_version")
            val regVersion: String?,
            @SerializedName("reg_lng")
            val regLng: String?,
            @SerializedName("reg_lat")
            val regLat: String?,
            @SerializedName("current_souhlas")
            val currentSouhlas: Boolean?,
            @SerializedName("updated_at")
            val updatedAt: String?,
            @SerializedName("friends_auto_confirm")
            val friendsAutoConfirm: Boolean?,
            @SerializedName("profile_image_url")
            val profileImageUrl: String?
    ) {
        /**
         * The string template prints a null part as the text "null". For example, firstName "Ann"
         * with a null lastName gives "Ann null".
         */
        val fullName: String
            get() = "$firstName $lastName"
    }
}
