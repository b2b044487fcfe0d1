/*
 * Holds one friend or friend-request record as Gson parses it, mapping each snake_case JSON key
 * onto a property.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson matches by reflection.
 */
@Keep
data class Friend(
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("username") val username: String?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("confirmed") val confirmed: Boolean?,
    @SerializedName("request_created_at") val requestCreatedAt: String?,
    @SerializedName("profile_image_url") val profileImageUrl: String?
)
