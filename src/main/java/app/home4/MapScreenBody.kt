/*
 * Draws a full-screen map with a locate-me icon pinned along its bottom edge. The map gets a
 * MarkerUpdater as its ready callback, and that callback stores the MapboxMap into mapState. The
 * icon's click handler reads mapState to move the camera, so tapping it does nothing until the map
 * has reported ready. MarkerUpdater also receives places, navController and context so it can
 * build the markers.
 */
package app.home4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import android.content.Context
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.HomePagingResponse
import app.map.MapComposables
import app.map.MapContentHelper
import app.compose.ComposerUtils
import app.theme.AppSpacing
import app.theme.AppTheme
import app.util2.CommonBindingAdapters
import app.util2.AppUtils
import cz.ixderen.arthur.R

@Composable
fun MapScreenBody(
    location: Location,
    places: List<HomePagingResponse.PagingItem>,
    navController: NavHostController,
    mapState: MutableState<MapboxMap?>,
    context: Context,
    paddingValues: PaddingValues
) {
    val accent = AppTheme.current

    // Centres the camera on the given location at zoom 16, closer than the starting zoom of 12.
    // While mapState is still null, the ?. call skips this.
    val onLocateMe = {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        mapState.value?.setCamera(
            CameraOptions.Builder()
                .zoom(16.0)
                .center(point)
                .build()
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // A new MarkerUpdater is built on every recomposition, so the map's ready callback always
        // carries the current places list.
        MapComposables.locationMap(
            selectedPosition = location,
            onMapReady       = MarkerUpdater(places, navController, mapState, context),
            setViewSource    = true,
            initialZoomLevel = 12.0
        )

        // The row fills the width, takes the horizontal and bottom spacing, and is aligned to the
        // bottom centre of the Box.
        Row(
            modifier = AppUtils.applyCompactPadding(Modifier.fillMaxWidth()).padding(
                start  = AppSpacing.horizontal,
                end    = AppSpacing.horizontal,
                bottom = AppSpacing.bottom
            ).align(Alignment.BottomCenter)
        ) {
            MapContentHelper.FillerSpace(ComposerUtils.weight(Modifier, 1f))
            // Tapping the icon runs onLocateMe, and the icon is tinted with the theme's iconTint.
            Icon(
                painter            = painterResource(R.drawable.ic_locate_me),
                contentDescription = stringResource(R.string.client_home_my_location_title),
                modifier           = CommonBindingAdapters.clickable(Modifier, clicks = { onLocateMe() }),
                tint               = accent.iconTint
            )
        }
    }
}
