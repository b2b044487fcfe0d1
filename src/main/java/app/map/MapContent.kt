package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager

/** A map of lines (polylineMap) as the track detail calls it: [content] gives what draws them. */
@Composable
fun MapComposables.mapContent(
    modifier: Modifier,
    latitude: Double,
    longitude: Double,
    content: () -> (MapView, MapboxMap, PolylineAnnotationManager) -> Unit,
    movable: Boolean,
) = polylineMap(modifier, latitude, longitude, content(), movable)
