/*
 * Location chosen for browsing lists, with an optional name and a my-location flag.
 */
package app.location

import cz.ixderen.arthur.data.model.local.Location

data class ListLocationState(
    val location: Location? = null,
    val locationName: String? = null,
    val isMyLocation: Boolean = false
)
