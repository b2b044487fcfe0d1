/*
 * Holds a follow suggestion parsed from JSON with name parts, an optional image URL and a user id.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileToFollowSuggestion(
    @SerializedName("firstname") val firstname: String,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("profile_image_url") val profileImageUrl: String?,
    @SerializedName("user_id") val userId: Int
) {

    // Shows the name only once when first and last name are identical
    val fullName: String
        get() = if (firstname == lastname) firstname else "$firstname $lastname"
    /**
     * Kept out of the constructor, so it starts false and is left out of equals, hashCode and
     * copy.
     */
    @Expose
    var isFollowed: Boolean = false
}
