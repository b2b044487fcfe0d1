/*
 * Gson shape of a game group's detail reply: its member list, each member with id, names, picture
 * and group role, read through the serialized names.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A game group with its members.
 */
@Keep
data class GameGroupDetailResponse(
    @SerializedName("users")
    val groupUsers: List<GroupUser>
) {
    @Keep
    data class GroupUser(
        @SerializedName("user_id") val userId: Int,
        @SerializedName("firstname") val firstname: String?,
        @SerializedName("lastname") val lastname: String?,
        @SerializedName("profile_image_url") val profileImageUrl: String?,
        @SerializedName("group_role") val groupRole: String?
    ) {
        /**
         * Joins both names with one space; a null part appears as the text "null", so firstname
         * "A" with no lastname gives "A null".
         */
        val fullName: String
            get() = "$firstname $lastname"
    }
}
