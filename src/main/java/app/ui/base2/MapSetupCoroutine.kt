package app.ui.base2

import app.factory.ListFactory
import app.map.isReady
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
    // Without a configuration nothing runs, not even the deactivation step.
    val gameConfigurationData = config ?: return
    val panelList = gameConfigurationData.mapPanels
    // A missing saved state is treated as a fresh default one.
    val savedState = activity.viewModel.savedState.value ?: GameSavedStateData()
    if (!savedState.isGameDeactivated) {
        // Mark the game as deactivated
        activity.viewModel.updateSavedState(savedState.copy(true))
    }
    val mapView = activity.binding.mapView
    if (!mapView.isReady) {
        // Give the map a moment before placing the camera and annotations
        delay(200L)
    }
    val geojson = gameConfigurationData.geojson
    if (geojson != null) {
        val routeFile = gameConfigurationData.routeFile
        if (routeFile != null) {
            activity.trackRenderer.drawRoute(geojson, routeFile, true)
        }
    }
    // The camera is fitted to route points only when geojson or routeFile is missing.
    if (gameConfigurationData.geojson == null || gameConfigurationData.routeFile == null) {
        val routePoints = gameConfigurationData.routePoints
        if (routePoints != null) {
            val map = activity.map
            val polygon = Polygon.fromLngLats(ListFactory.toLngLatRings(routePoints))
            map.setCamera(map.cameraForGeometry(polygon, mapPadding))
        }
    }
    activity.pointAnnotationManager.deleteAll()
    activity.pointAnnotationManager.deleteAll()
    panelList.forEachIndexed { index, panel ->
        panel.index = index
        val successful = panel.id in savedState.successfulPanels
        val unsuccessful = panel.id in savedState.unsuccessfulPanels
        // Success is checked first, so a panel in both lists gets the success icon.
        val bitmap = if (successful) {
            val drawable = activity.getDrawable(2131231091)!!
            ListFactory.toBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else if (unsuccessful) {
            val drawable = activity.getDrawable(2131231147)!!
            ListFactory.toBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else {
            val drawable = activity.getDrawable(2131231074)!!
            ListFactory.toBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        // Missing coordinates fall back to 0.0, placing the marker at longitude 0, latitude 0.
        val point = Point.fromLngLat(panel.longitude ?: 0.0, panel.latitude ?: 0.0)
        val options = PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(bitmap)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withIconSize(2.0)
        activity.pointAnnotationManager.create(options)
    }
}
