/*
 * Shared factories: type 0 yields `mutableStateOf(false)`, 1 yields `mutableStateOf(true)`, and
 * any other value yields the `ar_icon` drawable id. Each call to a state provider creates a new
 * state object.
 */
package app.place

import androidx.compose.runtime.mutableStateOf
import cz.ixderen.arthur.R

class PlaceStateProvider(private val type: Int) : () -> Any {
    override operator fun invoke(): Any = when (type) {
        TYPE_FALSE     -> mutableStateOf(false)
        TYPE_TRUE      -> mutableStateOf(true)
        else           -> R.drawable.ar_icon
    }

    companion object {
        private const val TYPE_FALSE = 0
        private const val TYPE_TRUE = 1
        private const val TYPE_ICON = 2

        @JvmField
        val FALSE_PROVIDER = PlaceStateProvider(TYPE_FALSE)

        @JvmField
        val TRUE_PROVIDER = PlaceStateProvider(TYPE_TRUE)
        
        @JvmField
        val ICON_PROVIDER = PlaceStateProvider(TYPE_ICON)
    }
}
