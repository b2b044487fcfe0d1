/*
 * Holds one page of suggested profiles to follow, read from JSON by Gson, with the page count and
 * overall result count.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion

@Keep
data class ProfilesToFollowResponse(
        @SerializedName(value = "results")
        val results: List<ProfileToFollowSuggestion>,
        @SerializedName(value = "total_pages")
        val totalPages: Int,
        @SerializedName(value = "total_results")
        val totalResults: Int
)
