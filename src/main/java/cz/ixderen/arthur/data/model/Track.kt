/*
 * Holds one track parsed from JSON with id, category, name, image, coordinates, a preformatted
 * distance text and an optional difficulty.
 */
package cz.ixderen.arthur.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only isVisited is mutable, so visited state can change in place without copying.
 */
@Keep
data class Track(
    @SerializedName("display_distance") val displayDistance: String,
    @SerializedName("id") val id: Int,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("nazev") val name: String,
    @SerializedName("track_difficulty") val trackDifficulty: String?,
    @SerializedName("typ_zaz") val typZaz: String,
    @SerializedName("is_visited") var isVisited: Boolean,
    @SerializedName("category_id") val categoryId: Int
)
