/*
 * Pairs a short title with a longer message describing one failure.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
data class DataError(
    val title: String,
    val message: String
)
