/*
 * Maps a category record from JSON keys, carrying a position and two flags that default to false
 * when the constructor is called without them.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("pozice")
        val position: Int,
        @SerializedName("is_in_filter")
        val isVisibleInFilter: Boolean = false,
        @SerializedName("is_enabled_for_use")
        val isEnabledForUse: Boolean = false
)
