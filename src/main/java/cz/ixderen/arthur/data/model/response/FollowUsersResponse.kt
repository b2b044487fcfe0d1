package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.UserFromFollow

/**
 * One of a user's follower lists: the users followed, or asked to be followed.
 */
@Keep
data class FollowUsersResponse(
    @SerializedName("users")
    val users: List<UserFromFollow>
)
