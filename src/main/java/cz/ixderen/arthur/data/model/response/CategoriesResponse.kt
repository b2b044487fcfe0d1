/*
 * Gson model that wraps the list of Category objects read from the JSON "categories" key.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import cz.ixderen.arthur.data.model.Category

@Keep
data class CategoriesResponse(
    @SerializedName("categories")
    val categories: List<Category>
)
