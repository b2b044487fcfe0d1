package app.ar

import android.content.Context
import android.graphics.Canvas
import android.location.Location
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.mutableStateOf
import cz.ixderen.argame.ar.LocationHelper
import kotlin.math.abs
import kotlin.math.max

/**
 * The layer over the AR camera preview on which the nearby places and events stand where they lie
 * around the user: each [AugmentedObject] is turned into east/north/up metres from the user's
 * position and projected through the device orientation's matrix; one behind the camera is hidden.
 * Those off screen get a point on the edge they lie beyond (getPointsOn*), which the screen marks.
 */
class ArOverlayView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var objects: List<AugmentedObject> = emptyList()
    private var userLocation: Location? = null
    private var roll = 0f

    // Where the objects beyond each edge stand along it, in pixels (y on the left and right edges,
    // x on the top and bottom ones); Compose state, so the screen's edge markers follow them.
    private val pointsOnLeft = mutableStateOf(emptyList<Float>())
    private val pointsOnTop = mutableStateOf(emptyList<Float>())
    private val pointsOnRight = mutableStateOf(emptyList<Float>())
    private val pointsOnBottom = mutableStateOf(emptyList<Float>())

    /** Whether the distance slider stands at its minimum (app.search.MultiLambda's id 9 sets it). */
    var isAtMinimum = false

    /** The slider's value scaled to metres, 0 to 3000 (app.search.MultiLambda's id 9 sets it). */
    var scaledValue = 0

    fun getPointsOnLeft(): List<Float> = pointsOnLeft.value

    fun getPointsOnTop(): List<Float> = pointsOnTop.value

    fun getPointsOnRight(): List<Float> = pointsOnRight.value

    fun getPointsOnBottom(): List<Float> = pointsOnBottom.value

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
        val left = ArrayList<Float>()
        val top = ArrayList<Float>()
        val right = ArrayList<Float>()
        val bottom = ArrayList<Float>()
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
            // The object's direction from the screen's centre, as screenPoint reads it in front (a
            // half-screen is 0.5); behind the camera the sign of w turns, so it is taken away.
            val dx = item.clipPoint[0] / -abs(item.clipPoint[3])
            val dy = item.clipPoint[1] / -abs(item.clipPoint[3])
            val beyond = max(abs(dx), abs(dy)) / 0.5f
            when {
                // Behind: on the side to turn to, at its height.
                item.hidden -> (if (dx < 0) left else right).add((0.5f - dy.coerceIn(-0.5f, 0.5f)) * height)
                beyond <= 1f -> false
                abs(dx) >= abs(dy) -> (if (dx < 0) left else right).add((0.5f - dy / beyond) * height)
                else -> (if (dy > 0) top else bottom).add((0.5f + dx / beyond) * width)
            }
        }
        pointsOnLeft.value = left
        pointsOnTop.value = top
        pointsOnRight.value = right
        pointsOnBottom.value = bottom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The name and distance are drawn above each icon.
        objects.forEach { it.draw(canvas, roll, true) }
    }
}
