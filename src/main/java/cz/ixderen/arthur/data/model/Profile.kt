/*
 * Holds a user's profile as Gson reads it from JSON, mapping snake_case keys to Kotlin properties.
 * Only the image URL may be null.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Profile(
    @SerializedName("about") val about: String,
    @SerializedName("firstname") val firstname: String,
    @SerializedName("follow_count") val followCount: Int,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("profile_image_url") val profileImageUrl: String?
)
