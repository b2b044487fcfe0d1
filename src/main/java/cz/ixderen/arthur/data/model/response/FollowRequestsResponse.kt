package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.FollowRequest

/**
 * The follow requests sent to the signed-in user and not yet answered.
 */
@Keep
data class FollowRequestsResponse(
    @SerializedName("requests")
    val requests: List<FollowRequest>?
)
