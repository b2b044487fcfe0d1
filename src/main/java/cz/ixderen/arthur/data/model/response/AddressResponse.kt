/*
 * Gson model of an address lookup reply: an optional nested Address, a list of error strings, and
 * lat and lng kept as strings rather than numbers. Every field is nullable, so callers must
 * null-check each value.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressResponse(
    @SerializedName("address")
    val address: Address?,
    @SerializedName("errors")
    val errors: List<String>?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lng")
    val lng: String?
) {
    @Keep
    data class Address(
        @SerializedName("castmesta")
        val castmesta: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("cp")
        val streetNumber: String?,
        @SerializedName("kraj")
        val countryPart: String?,
        @SerializedName("mesto")
        val city: String?,
        @SerializedName("okres")
        val administrativeArea: String?,
        @SerializedName("psc")
        val postalCode: String?,
        @SerializedName("region_id")
        val regionId: Int?,
        @SerializedName("ulice")
        val street: String?

    )
}
