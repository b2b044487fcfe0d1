package app.location

import cz.ixderen.arthur.data.model.local.Location

/**
 * The defaults form the empty state that ContentStates.clearState resets to.
 */
data class DataHolder(
    val images: List<SelectableImage> = listOf(),
    val apiDeletesImagesIds: List<Int> = listOf(),
    val location: Location? = null,
    val locationAddress: String? = null
)
