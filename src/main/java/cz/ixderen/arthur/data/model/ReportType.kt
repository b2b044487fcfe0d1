/*
 * Pairs a report type's numeric id with its name, as read from JSON.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportType(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
