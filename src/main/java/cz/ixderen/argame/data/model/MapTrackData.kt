/*
 * Carries a track's GeoJSON and route file, either of which may be null.
 */
package cz.ixderen.argame.data.model

import cz.ixderen.argame.data.model.response.GameConfigurationData.Geojson as FeatureCollection
import cz.ixderen.argame.data.model.response.GameConfigurationData.RouteFile as File

data class MapTrackData(
    val geojson: FeatureCollection?,
    val routefile: File?
)
