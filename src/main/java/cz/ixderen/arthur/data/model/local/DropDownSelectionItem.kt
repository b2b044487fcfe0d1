/*
 * Pairs a dropdown entry's display title with the typed value it selects.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
data class DropDownSelectionItem<T>(
    val title: String,
    val data: T
)
