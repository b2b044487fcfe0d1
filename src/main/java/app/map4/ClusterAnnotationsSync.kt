/*
 * Rebuilds the map's point annotations from a cluster response. Each point becomes one annotation
 * at its longitude and latitude, anchored at the icon's bottom edge. It gets an icon drawn by
 * ClusterIcons and a JSON payload that describes it.
 */
package app.map4

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

import cz.ixderen.arthur.data.model.response.MapClustersResponse

class ClusterAnnotationsSync(
    private val mapHolder: MutableState<PointAnnotationManager?>,
    private val context: Context
) {

    fun sync(response: MapClustersResponse) {
        // Clearing first makes each response replace the previous set; while the manager is null,
        // nothing is deleted or created.
        mapHolder.value?.deleteAll()

        response.points.forEach { point ->
            val options = PointAnnotationOptions()
                .withPoint(
                    Point.fromLngLat(point.lng, point.lat)
                )
                .withIconImage(
                    ClusterIcons.createPointIcon(context, point)
                )
                .withIconAnchor(IconAnchor.BOTTOM)
                .withData(
                    JsonObject().apply {
                        addProperty("isCluster", point.isCluster())
                        // Null fields are left out, so a missing key in the payload means the
                        // field was null.
                        point.eventId?.let { addProperty("id", it) }
                        point.typZaz?.let { addProperty("typeZaz", it) }
                        point.name?.let { addProperty("name", it) }
                    }
                )

            mapHolder.value?.create(options)
        }
    }

}
