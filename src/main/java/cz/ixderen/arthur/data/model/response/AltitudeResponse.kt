/*
 * Gson model of an elevation lookup reply, with a status string and a list of results that each
 * carry elevation, location and resolution. getAltitude reduces the reply to one value.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AltitudeResponse(
    @SerializedName("results")
    val results: List<Result>?,
    @SerializedName("status")
    val status: String?
) {
    @Keep
    data class Result(
        @SerializedName("elevation")
        val elevation: Double?,
        @SerializedName("location")
        val location: Location?,
        @SerializedName("resolution")
        val resolution: Double?
    ) {
        data class Location(
            @SerializedName("lat")
            private var lat: Double? = null,
            @SerializedName("lng")
            private var lng: Double? = null
        )
    }

    // Elevation of the first result, if any
    fun getAltitude(): Double? {
        // Null when results is null or empty, or when the first result has no elevation; any later
        // results are ignored.
        return results?.firstOrNull()?.elevation
    }
}
