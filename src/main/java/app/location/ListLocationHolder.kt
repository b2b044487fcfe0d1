package app.location

import cz.ixderen.arthur.data.model.local.Location

/**
 * Defaults mean no location, no address, and not the user's own position.
 */
data class ListLocationHolder(
    val location: Location? = null,
    val address: String? = null,
    val isMyLocation: Boolean = false
)
