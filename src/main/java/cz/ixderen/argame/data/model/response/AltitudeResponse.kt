/*
 * Gson-mapped shape of an elevation lookup reply: a status string plus a list of results, each
 * pairing an elevation with the latitude and longitude it belongs to and a resolution value.
 */
package cz.ixderen.argame.data.model.response

import com.google.gson.annotations.SerializedName

data class AltitudeResponse(
    @SerializedName("results")
    val results: List<Result?>?,
    @SerializedName("status")
    val status: String?
) {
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
            val lat: Double?,
            @SerializedName("lng")
            val lng: Double?
        )
    }
}
