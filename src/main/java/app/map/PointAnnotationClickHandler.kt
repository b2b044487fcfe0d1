/*
 * Click listener for map point annotations that reads each annotation's JSON data to choose
 * between zooming and navigating. Cluster markers start a fly-to animation, while place or track
 * markers become routes built from their id and name. The click is consumed only when the
 * annotation carries a JSON object.
 */
package app.map

import android.net.Uri
import androidx.navigation.NavHostController
import com.google.gson.JsonObject
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class PointAnnotationClickHandler(
    private val map: MapboxMap,
    private val navigator: NavHostController,
) : OnPointAnnotationClickListener {

    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        val pointAnnotation = annotation
        val data = pointAnnotation.data as? JsonObject
        if (data != null) {
            // A missing or non-boolean isCluster field falls back to false, so the marker is
            // treated as a single item.
            val isCluster = try {
                data.get("isCluster").asBoolean
            } catch (e: Exception) {
                false
            }

            if (isCluster) {
                map.cameraAnimationsPlugin(FlyToLambda(map, pointAnnotation))
            } else {
                val id = data.get("id").asInt
                val typeZaz = data.get("typeZaz").asString
                val name = data.get("name").asString

                // Newlines are stripped from the name before it is URI-encoded, e.g. the name
                // "Old\nMill" gives placeName=OldMill. An unknown typeZaz value yields no
                // navigation, but the click is still consumed.
                val destination = when (typeZaz) {
                    "place" -> "main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}"
                        .replace("{placeId}", id.toString())
                        .replace("{placeName}", Uri.encode(name?.replace("\n", "") ?: ""))
                        .replace("{showCreatedSheet}", "false")
                    "track" -> "main/track?trackId={trackId}&trackName={trackName}"
                        .replace("{trackId}", id.toString())
                        .replace("{trackName}", Uri.encode(name?.replace("\n", "") ?: ""))
                    else -> null
                }

                destination?.let { navigator.navigate(it) }
            }
            return true
        }
        return false
    }
}
