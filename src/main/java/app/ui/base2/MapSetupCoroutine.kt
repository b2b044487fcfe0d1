/*
 * Prepares the end-of-game map. It first marks the saved state as deactivated and gives an unlaid
 * map one short wait. It then either draws the route or fits the camera to the route points.
 * Finally it replaces all panel markers with icons showing whether each panel succeeded, failed or
 * neither. A null config returns at once, and the saved state is then left untouched.
 */
package app.ui.base2

import androidx.core.graphics.drawable.toBitmap
import app.map.mapPadding
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import kotlinx.coroutines.delay

internal suspend fun mapSetupCoroutine(activity: GameEndedActivity, config: GameConfigurationData?) {
    val gameConfigurationData = config ?: return
    val panelList = gameConfigurationData.getMapPanels()
    // With no saved state yet, a default instance is used both for the update and for the panel
    // checks below.
    val savedState = activity.viewModel.savedStateFlow.value ?: GameSavedStateData()
    if (!savedState.isGameDeactivated) {
        // Mark the game as deactivated
        activity.viewModel.updateSavedState(savedState.copy(true))
    }
    val mapView = activity.binding().mapView
    // There is a single 200 ms wait, and layout is not checked again afterwards.
    if (!mapView.isLaidOut) {
        // Give the map a moment before placing the camera and annotations
        delay(200L)
    }
    val geojson = gameConfigurationData.getGeojson()
    if (geojson != null) {
        val routeFile = gameConfigurationData.getRouteFile()
        if (routeFile != null) {
            activity.mapMarkers.drawRoute(geojson, routeFile, true)
        }
    }
    // The route is drawn only when both the geojson and the route file exist. Otherwise the camera
    // fits a polygon of the route points with mapPadding, so at most one of the two paths runs.
    if (gameConfigurationData.getGeojson() == null || gameConfigurationData.getRouteFile() == null) {
        val routePoints = gameConfigurationData.getRoutePoints()
        if (routePoints != null) {
            val map = activity.map
            val polygon = Polygon.fromLngLats(listOf(routePoints))
            map.setCamera(map.cameraForGeometry(polygon, mapPadding))
        }
    }
    activity.pointAnnotationManager.deleteAll()
    activity.pointAnnotationManager.deleteAll()
    panelList.forEachIndexed { index, panel ->
        panel.panelIndexOnMap = index
        val successful = panel.id in savedState.successfulPanels
        val unsuccessful = panel.id in savedState.unsuccessfulPanels
        // Success takes precedence: a panel id found in both the successful and unsuccessful sets
        // gets the success icon.
        val bitmap = if (successful) {
            val drawable = activity.getDrawable(2131231091)!!
            drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else if (unsuccessful) {
            val drawable = activity.getDrawable(2131231147)!!
            drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            val drawable = activity.getDrawable(2131231074)!!
            drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        // A missing coordinate becomes 0.0. For example, a null lng with lat 50.0 places the
        // marker at (0.0, 50.0).
        val point = Point.fromLngLat(panel.lng ?: 0.0, panel.lat ?: 0.0)
        val options = PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(bitmap)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withIconSize(2.0)
        activity.pointAnnotationManager.create(options)
    }
}
