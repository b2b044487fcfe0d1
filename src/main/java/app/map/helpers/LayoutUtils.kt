package app.map.helpers

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chart.TrackPolylineLambda
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.map.MapComposables
import app.map2.MapViewModel
import app.map2.TrackRouteLambda
import app.map3.MapSystemBarsEffect
import app.state.SystemBarsController
import app.toolbar.NavigationIconBox
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import ui.photoedit.DataEffects

object LayoutUtils {
    /**
     * The map of one track ([trackId]): its route drawn in the track's colour, with the camera
     * fitted around it, and the way back. A failed load offers a retry.
     */
    @Composable
    fun TrackMapLayout(navController: NavController, systemBars: SystemBarsController, trackId: Int, viewModel: MapViewModel) {
        val data by viewModel.scope.collectAsState()
        val density = LocalDensity.current
        val isDark = isSystemInDarkTheme()
        LaunchedEffect(systemBars, remember(systemBars, isDark) { MapSystemBarsEffect(systemBars, isDark) })
        LaunchedEffect(trackId) { TrackRouteLambda(viewModel, trackId, 1)() }
        val track = (data.value as? TrackDetailResponse)?.track
        Box(Modifier.fillMaxSize()) {
            if (track != null) {
                val padding = remember(density) { with(density) { 32.dp.toPx() }.toDouble() }
                val latitude = track.lat?.toDoubleOrNull() ?: 0.0
                val longitude = track.lng?.toDoubleOrNull() ?: 0.0
                MapComposables.polylineMap(Modifier.fillMaxSize(), latitude, longitude, TrackPolylineLambda(data, padding), true)
            }
            LoadingIndicator(data = data)
            ErrorContent(Modifier.align(Alignment.Center), data, TrackRouteLambda(viewModel, trackId, 1))
            NavigationIconBox(Modifier.statusBarsPadding(), { DataEffects.navigateUpIfNotShown(navController) })
        }
    }
}
