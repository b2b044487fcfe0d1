package cz.ixderen.arthur.data.model.local

import androidx.annotation.DrawableRes
import cz.ixderen.arthur.R

/**
 * How a category of the server (matched by [id]) is drawn: its icon and its ARGB colour.
 */
enum class CategoryData(val id: Int, @DrawableRes val iconRes: Int, val color: Long) {
    OTHER(0, R.drawable.ic_other_24dp, 0xFF757575),
}
