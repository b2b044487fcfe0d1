package app.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlin.jvm.internal.Lambda
import E0.setValue

/**
 * Several three-argument composable lambda bodies sharing one class; [branch] selects the body.
 */
class ComposeSlotLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val branch: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every argument and captured value is cast to the type its branch expects, so a mismatched
     * branch number fails with ClassCastException. Branch 10 sets up a map's marker; the other
     * branches stand in ComposeSlotLambdaLibrary (see README), and any other value throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (branch) {
            10 -> {
                val mapView = p1 as MapView
                val mapboxMap = p2 as MapboxMap
                val pointsManager = p3 as PointAnnotationManager
                (capturedC as E0.Z_2<Any?>).setValue(mapboxMap)
                (capturedD as E0.Z_2<Any?>).setValue(pointsManager)
                // Every annotation is removed first, so repeated calls leave exactly one marker.
                pointsManager.deleteAll()
                val options = PointAnnotationOptions()
                // Throws NullPointerException when the drawable lookup returns null.
                val drawable: Drawable = V1.a_2.b(capturedA as Context?, 2131231089)!!
                val withIconImage = options.withIconImage(G9.D_2.e(drawable))
                val location = capturedB as Location
                // GeoJSON order applies: longitude comes first, then latitude.
                val point = Point.fromLngLat(location.longitude, location.latitude)
                pointsManager.create(withIconImage.withPoint(point))
                Unit
            }
            else -> throw IllegalArgumentException("No branch $branch in ComposeSlotLambda; the others stand in ComposeSlotLambdaLibrary")
        }
    }
}
