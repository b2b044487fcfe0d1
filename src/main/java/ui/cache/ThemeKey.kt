/*
 * Cache key pairing a theme with a resource id, compared field by field as a data class.
 */
package ui.cache

import android.content.res.Resources

internal data class Key(val theme: Resources.Theme, val id: Int)
