package cz.ixderen.argame.data.model

/**
 * Both track sources are nullable, so consumers must handle either or both being absent.
 */
data class MapTrackData(
    val geojson: FeatureCollection?,
    val routefile: File?
)
