package app.map

import app.util.dpToPx
import com.mapbox.maps.EdgeInsets

/**
 * The inset, in screen pixels, that a route is fitted into the map with: 32dp on each side, as the
 * track map fits its route.
 */
val mapPadding: EdgeInsets
    get() = 32.dpToPx.toDouble().let { EdgeInsets(it, it, it, it) }
