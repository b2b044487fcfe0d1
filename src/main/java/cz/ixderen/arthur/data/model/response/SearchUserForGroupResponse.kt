package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Paged response of a user search for a group
 */
@Keep
data class SearchUserForGroupResponse(
        @SerializedName("page")
        val page: Int?,
        @SerializedName("per")
        val per: Int?,
        @SerializedName("prev_page")
        val prevPage: String?,
        @SerializedName("next_page")
        val nextPage: String?,
        @SerializedName("total_pages")
        val totalPages: Int?,
        @SerializedName("total_results")
        val totalResults: Int?,
        @SerializedName("counters")
        val counters: Int?,
        @SerializedName("sql")
        val sql: String?,
        @SerializedName("users")
        val groupUsers: List<GameGroupDetailResponse.GroupUser>
)
