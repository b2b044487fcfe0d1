package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The game groups the signed-in user belongs to.
 */
@Keep
data class GameGroupsListResponse(
    @SerializedName("groups")
    val groups: List<Group>
) {
    @Keep
    data class Group(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String
    )
}
