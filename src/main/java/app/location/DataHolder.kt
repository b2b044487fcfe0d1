/*
 * Immutable draft of content being edited: picked image files, server image ids marked for
 * deletion, and an optional location with its address.
 */
package app.location

import cz.ixderen.arthur.data.model.local.Location
import java.io.File

data class DraftData(
    val images: List<File> = listOf(),
    val apiDeletesImagesIds: List<Int> = listOf(),
    val location: Location? = null,
    val locationAddress: String? = null
)
