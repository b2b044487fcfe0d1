package app.support

import androidx.compose.runtime.Composable
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/** The scope a detail's content gets from its scaffold, as the track detail names it. */
typealias DetailState = DetailScreenScope

/** The track (an object of the map) that the track detail's data holds, and its category. */
object TrackEventMapper {
    /** The loaded track, else null. */
    @Composable
    fun rememberObjectEvent(data: Data<*>): ObjectEventV2? = app.event.rememberObjectEvent(data)

    /** The loaded track's category; the "other" category until it has loaded. */
    @Composable
    fun rememberCategoryData(data: Data<*>): CategoryData = rememberCategory(rememberObjectEvent(data)?.categoryId)
}
