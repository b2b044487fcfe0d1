/*
 * Carries a post's location, text and in-app sharing choice to submission.
 */
package app.post

import cz.ixderen.arthur.data.model.local.Location

data class PostCreationData(
    val location: Location?,
    val text: String,
    val isSharingInApp: Boolean
)
