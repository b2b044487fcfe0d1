/*
 * Gson request body for a map-cluster query over a bounding box at a given zoom level.
 */
package cz.ixderen.arthur.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * categoryId, unlike typZaz and visitedBy, has no default, so callers must pass it even when it is
 * null.
 */
data class MapClustersRequest(
    @SerializedName("bbox") val boundingBox: List<Double>,
    @SerializedName("typ_zaz") val typZaz: String? = null,
    @SerializedName("visited_by") val visitedBy: Int? = null,
    @SerializedName("zoom") val zoom: Int,
    @SerializedName("category_id") val categoryId: Int?
)
