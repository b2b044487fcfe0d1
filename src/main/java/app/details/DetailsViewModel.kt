package app.details

import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.StateFlow

/**
 * What ProfileUiHelpers.renderDetailsRoute reads of a details screen's view model: [load] fills
 * [data], which the screen shows while it loads.
 */
interface DetailsViewModel {
    val data: StateFlow<Data<*>>

    fun load()
}
