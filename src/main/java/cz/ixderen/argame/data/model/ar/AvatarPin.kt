/*
 * Holds one pin placed at a geographic spot. When a location is given, the constructor passes the
 * origin and that location to LocationHelper to fill anchorEcef and pinPosition. updateBounds then
 * builds a square hit box around the wall cell's center, or around the fallback coordinates when
 * there is no cell.
 */
package cz.ixderen.argame.data.model.ar

import android.graphics.Bitmap
import android.graphics.RectF
import android.location.Location
import app.util.dpToPx
import cz.ixderen.argame.ar.LocationHelper
import cz.ixderen.argame.ar.Rectangle

class AvatarPin(where: Location?, userECEF: FloatArray, val origin: Location, name: String, val wallCell: ArWallCell?) {

    var bitmap: Bitmap? = null
    val anchorEcef = FloatArray(3)
    val pinPosition: FloatArray = FloatArray(4)
    val projected = FloatArray(4)
    val bounds = RectF()
    val hitBox = Rectangle()

    // Used as the pin's center when it has no wall cell
    var fallbackX: Float = Float.MIN_VALUE
    var fallbackY: Float = Float.MIN_VALUE
    var scale: Float = 1.0f

    /**
     * Without a location, anchorEcef and pinPosition stay all zeros.
     */
    init {
        if (where != null) {
            LocationHelper.locationToEcefInto(origin, anchorEcef)
            LocationHelper.ecefToEnu(where, userECEF, anchorEcef, pinPosition)
        }
    }

    fun updateBounds() {
        val cx = wallCell?.centerX ?: fallbackX
        val cy = wallCell?.centerY ?: fallbackY
        // Half the side of the box is scale times 80% of pinSize, halved. At scale 1 the box is
        // 102.4dp across.
        val half = scale * 0.8f * pinSize / 2
        hitBox.top = cy - half
        hitBox.left = cx - half
        hitBox.right = cx + half
        hitBox.bottom = cy + half
    }

    companion object {
        val pinSize = 128.dpToPx
    }
}
