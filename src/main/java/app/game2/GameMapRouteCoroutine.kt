/*
 * Suspending routine that shows the game's route and refreshes its markers. It draws a track when
 * both a geojson and a route file exist, and otherwise frames the camera on the plain route
 * points. Camera fitting is skipped while a recenter is pending.
 */
package app.game2

import app.map.mapPadding
import com.mapbox.geojson.Polygon
import cz.ixderen.argame.data.model.GameSavedStateData
import cz.ixderen.argame.data.model.response.GameConfigurationData
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlinx.coroutines.delay

suspend fun GameMapRouteCoroutine(activity: GameMapActivity, configData: GameConfigurationData?) {
    val data = configData ?: return
    // Give the map view time to be laid out before fitting the camera
    if (!activity.binding().mapView.isLaidOut) delay(200L)

    // The layout check runs only once, so after the 200 ms wait drawing goes ahead whether or not
    // layout has finished.
    val geojson = data.getGeojson()
    if (geojson != null) {
        val routeFile = data.getRouteFile()
        if (routeFile != null) {
            activity.mapController.drawRoute(
                geojson = geojson,
                routeFile = routeFile,
                shouldFitCamera = !activity.recenterPending
            )
        }
    }

    // This fallback framing runs only when no track could be drawn, and it treats the route points
    // as a single polygon ring.
    if (!activity.recenterPending && (data.getGeojson() == null || data.getRouteFile() == null)) {
        data.getRoutePoints()?.let { points ->
            val map = activity.map
            val geometry = Polygon.fromLngLats(listOf(points))
            val cameraOptions = map.cameraForGeometry(
                geometry,
                mapPadding
            )
            map.setCamera(cameraOptions)
        }
    }

    // Point annotations are cleared before the markers are rebuilt. When no saved state exists
    // yet, a fresh GameSavedStateData is used.
    activity.pointAnnotationManager.deleteAll()
    val requestState = (activity.state).savedStateFlow.value ?: GameSavedStateData()
    activity.updateMarkers(data, requestState)
}
