package app.ar

import android.content.Context
import android.graphics.Canvas
import android.location.Location
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.View
import cz.ixderen.argame.ar.LocationHelper

/**
 * The layer over the AR camera preview on which the nearby places and events stand where they lie
 * around the user: each [AugmentedObject] is turned into east/north/up metres from the user's
 * position and projected through the device orientation's matrix; one behind the camera is hidden.
 */
class ArOverlayView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var objects: List<AugmentedObject> = emptyList()
    private var userLocation: Location? = null
    private var roll = 0f

    fun setObjects(objects: List<AugmentedObject>) {
        this.objects = objects
        invalidate()
    }

    fun updateUserPosition(latitude: Double, longitude: Double, altitude: Double) {
        userLocation = Location("").apply {
            this.latitude = latitude
            this.longitude = longitude
            this.altitude = altitude
        }
    }

    /** Places every object on the screen from the camera's projection [mvp]; [roll] keeps them level. */
    fun updateProjection(mvp: FloatArray, roll: Float) {
        this.roll = roll
        val user = userLocation
        for (item in objects) {
            if (user == null || width == 0 || height == 0) {
                item.hidden = true
                continue
            }
            LocationHelper.ecefToEnu(user, LocationHelper.locationToEcef(user), LocationHelper.locationToEcef(item.location), item.projectedPoint)
            Matrix.multiplyMV(item.clipPoint, 0, mvp, 0, item.projectedPoint, 0)
            item.hidden = item.clipPoint[2] >= 0f
            item.heading = user.bearingTo(item.location)
            item.screenPoint[0] = (0.5f + item.clipPoint[0] / item.clipPoint[3]) * width
            item.screenPoint[1] = (0.5f - item.clipPoint[1] / item.clipPoint[3]) * height
            val x = item.screenPoint[0].toInt()
            val y = item.screenPoint[1].toInt()
            item.bounds.set(x - item.bitmap.width / 2, y - item.bitmap.height / 2, x + item.bitmap.width / 2, y + item.bitmap.height / 2)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The name and distance are drawn above each icon.
        objects.forEach { it.draw(canvas, roll, true) }
    }
}
