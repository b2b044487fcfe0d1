/*
 * Gson reads a profile reply into a Profile from the "user" key and a nullable follow status
 * string, which may be absent.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Profile
import cz.ixderen.arthur.data.model.constants.FollowStatus

@Keep
data class ProfileResponse(
    @SerializedName("user")
    val profile: Profile,

    @SerializedName("follow_status")
    @FollowStatus
    val followStatus: String?
)
