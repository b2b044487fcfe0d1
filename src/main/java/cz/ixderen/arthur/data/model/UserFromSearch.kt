/*
 * Holds one user record from a search response; Gson maps each JSON key named in @SerializedName
 * onto its property.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserFromSearch (
    @SerializedName("user_id") val userId: Int,
    @SerializedName("username") val username: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("reg_version") val regVersion: String?,
    @SerializedName("reg_lng") val regLng: String?,
    @SerializedName("reg_lat") val regLat: String?,
    @SerializedName("current_souhlas") val currentSouhlas: Boolean?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("friends_auto_confirm") val friendsAutoConfirm: Boolean?,
    @SerializedName("confirmed_friend") val confirmedFriend: Boolean?,
    @SerializedName("profile_image_url") val profileImageUrl: String?
) {

    /**
     * Joins first and last name with one space; a null part is rendered as the text null by the
     * string template, so firstName "Ann" with lastName null gives "Ann null".
     */
    fun getFullName(): String {
        return "$firstName $lastName"
    }
}
