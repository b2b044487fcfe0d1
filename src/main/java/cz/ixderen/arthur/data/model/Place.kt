/*
 * Models a map place parsed by Gson, with coordinates, a preformatted and a numeric distance, and
 * optional premium details such as button text and link.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isVisited is the only var, so it can change after parsing; as a data-class property, changing it
 * also changes equals and hashCode.
 */
@Keep
data class Place(
    @SerializedName("display_distance")
    val displayDistance: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("alt")
    val alt: Double?,
    @SerializedName("nazev")
    val name: String,
    @SerializedName("typ_zaz")
    val typZaz: String,
    @SerializedName("is_visited")
    var isVisited: Boolean,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("distance_m")
    val distanceInMeters: Double?,
    @SerializedName("premium")
    @field:Keep
    val isPremium: Boolean?,
    @SerializedName("premium_button_text")
    val premiumButtonText: String?,
    @SerializedName("www")
    val premiumLink: String?
)
