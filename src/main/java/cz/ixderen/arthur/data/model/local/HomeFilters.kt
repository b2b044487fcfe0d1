/*
 * Holds optional filter values, where null means a filter is unset, and exposes two flags for
 * whether any filter is set; empty is a shared instance with all fields null.
 */
package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep

@Keep
data class HomeFilters(
    val placeRadius: Int? = null,
    val actionFilter: Int? = null,
    val trackDifficultly: Int? = null,
    val placesCategoryId: Int? = null,
    val actionsCategoryId: Int? = null,
    val tracksCategoryId: Int? = null,
) {
    /**
     * Computed once when the object is built, not on each read; copy() makes a new instance and so
     * computes both flags again.
     */
    val isNotEmptyExcludingCategories = placeRadius != null
            || actionFilter != null
            || trackDifficultly != null

    val isNotEmpty = isNotEmptyExcludingCategories
            || placesCategoryId != null
            || actionsCategoryId != null
            || tracksCategoryId != null

    companion object {
        @JvmField
        val empty = HomeFilters()
    }
}
