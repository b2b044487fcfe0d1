/*
 * Holds the JSON body of a single track detail response, which Gson maps onto a Track, its gallery
 * entries and a GeoJSON feature collection using the @SerializedName keys. The whole tree is
 * filled in one deserialization pass and is only read afterwards, since every property is a val.
 * Gson sets fields by reflection and does not check Kotlin nullability, so an absent key leaves
 * even a non-null-typed list such as elevationData null at runtime.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackDetailResponse(
    @SerializedName("track")
    val track: Track?
) {
    @Keep
    data class Track(
        @SerializedName("can_add_photo")
        val canAddPhoto: Boolean?,
        @SerializedName("can_comment")
        val canComment: Boolean?,
        @SerializedName("can_destroy")
        val canDestroy: Boolean?,
        @SerializedName("can_edit")
        val canEdit: Boolean?,
        @SerializedName("category_id")
        val categoryId: Int?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("dislike_count")
        val dislikeCount: Int?,
        @SerializedName("display_distance")
        val displayDistance: String?,
        @SerializedName("distance_step")
        val distanceStep: Float?,
        @SerializedName("distance_total")
        val distanceTotal: Float?,
        @SerializedName("elevation_data")
        val elevationData: List<Int>,
        @SerializedName("firma")
        val firma: String?,
        @SerializedName("gallery")
        val gallery: List<Gallery>?,
        @SerializedName("geojson")
        val geoJson: GeoJson?,
        @SerializedName("jmeno")
        val name: String?,
        @SerializedName("lat")
        val lat: String?,
        @SerializedName("like_count")
        val likeCount: Int?,
        @SerializedName("link_map")
        val linkMap: String?,
        @SerializedName("lng")
        val lng: String?,
        @SerializedName("mesto")
        val city: String?,
        @SerializedName("nazev")
        val title: String?,
        @SerializedName("obsah")
        val content: String?,
        @SerializedName("page_id")
        val pageId: Int?,
        @SerializedName("psc")
        val psc: String?,
        @SerializedName("tel")
        val tel: String?,
        @SerializedName("track_difficulty")
        val trackDifficulty: Int?,
        @SerializedName("trasa_color")
        val trackColor: String?,
        @SerializedName("ulice")
        val street: String?,
        @SerializedName("visited")
        val visited: Boolean?
    ) {
        // One photo entry in the gallery list. Each field may be null when the server leaves its
        // key out.
        data class Gallery(
            @SerializedName("author_name")
            val authorName: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("size2_s3url")
            val size2S3url: String?,
            @SerializedName("user_id")
            val userId: Int?,
            @SerializedName("user_profile_image_url")
            val userProfileImageUrl: String?
        )

        // Follows the GeoJSON layout of a type string plus a features list. The type value is kept
        // as raw text and is not checked against anything.
        data class GeoJson(
            @SerializedName("features")
            val features: List<Feature>?,
            @SerializedName("type")
            val type: String?
        ) {
            /**
             * Each feature pairs one geometry with its properties, and either may be null if the
             * JSON omits it.
             */
            data class Feature(
                @SerializedName("geometry")
                val geometry: Geometry?,
                @SerializedName("properties")
                val properties: Properties?,
                @SerializedName("type")
                val type: String?
            ) {
                /**
                 * The coordinates property is a list of positions, each itself a list of numbers.
                 * Under the GeoJSON standard a position gives longitude before latitude, so [10.5,
                 * 45.2] means longitude 10.5 and latitude 45.2.
                 */
                data class Geometry(
                    @SerializedName("coordinates")
                    val coordinates: List<List<Double>>,
                    @SerializedName("type")
                    val type: String?
                )

                /**
                 * Only the name key of a feature's properties is mapped. Gson skips any other keys
                 * found in that JSON object.
                 */
                data class Properties(
                    @SerializedName("name")
                    val name: String?
                )
            }
        }
    }
}
