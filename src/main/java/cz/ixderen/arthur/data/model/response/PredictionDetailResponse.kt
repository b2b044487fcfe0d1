package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Google Maps web API's details of a place that an autocomplete prediction names. Any status
 * but "OK" (for example "NOT_FOUND") comes without a result.
 */
@Keep
data class PredictionDetailResponse(
    @SerializedName("result")
    val result: Result?,
    @SerializedName("status")
    val status: String
) {
    @Keep
    data class Result(
        @SerializedName("formatted_address")
        val formattedAddress: String?,
        @SerializedName("geometry")
        val geometry: Geometry?
    )

    @Keep
    data class Geometry(
        @SerializedName("location")
        val location: LatLng
    )

    @Keep
    data class LatLng(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double
    )
}
