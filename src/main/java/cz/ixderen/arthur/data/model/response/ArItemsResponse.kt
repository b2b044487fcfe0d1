/*
 * Gson reads the JSON "results" array into items, a list of Place objects.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Place

@Keep
data class ArItemsResponse(
    @SerializedName("results")
    val items: List<Place>
)
