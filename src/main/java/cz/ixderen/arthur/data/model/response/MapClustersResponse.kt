/*
 * Models a map reply with a total count and a list of points. Each point is either a single item
 * or a cluster of several, and isCluster tells them apart.
 */
package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MapClustersResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("points")
    val points: List<Point>
) {
    @Keep
    data class Point(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("event_id")
        val eventId: Int?,
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double,
        @SerializedName("name")
        val name: String?,
        @SerializedName("typ_zaz")
        val typZaz: String?,
        @SerializedName("category_id")
        var categoryId: Int?
    ) {
        /**
         * A null count, or a count of 0 or 1, gives false, so a point with count 1 counts as a
         * single item; count 5 gives true.
         */
        fun isCluster(): Boolean = count != null && count > 1
    }
}
