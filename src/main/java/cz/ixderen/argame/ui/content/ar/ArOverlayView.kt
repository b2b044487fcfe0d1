package cz.ixderen.argame.ui.content.ar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.location.Location
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cz.ixderen.argame.data.model.ar.ClickablePin

/**
 * The layer over the camera preview on which the find-the-pin screen draws the panel's pins where
 * they stand around the player, and where a tap on a pin hands that pin to its listener.
 */
class ArOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var arObjects: List<ClickablePin> = emptyList()
    private val shown = ArrayList<ClickablePin>()
    private val cameraCoordinates = FloatArray(4)
    private var rotation = 0f

    /** The pins to show; null shows none. */
    fun setArObjects(objects: List<ClickablePin>?) {
        arObjects = objects.orEmpty()
        shown.clear()
        invalidate()
    }

    /**
     * Places each pin on the screen from the camera's projection [mvp] and the player's
     * [location]; a pin behind the camera is not shown. [roll] turns the pins upright.
     */
    fun updateProjection(mvp: FloatArray, location: Location?, roll: Float) {
        rotation = roll
        shown.clear()
        if (location != null && width > 0 && height > 0) {
            for (pin in arObjects) {
                pin.updatePosition(location)
                Matrix.multiplyMV(cameraCoordinates, 0, mvp, 0, pin.transform, 0)
                if (cameraCoordinates[2] < 0f) {
                    val x = (0.5f + cameraCoordinates[0] / cameraCoordinates[3]) * width
                    val y = (0.5f - cameraCoordinates[1] / cameraCoordinates[3]) * height
                    pin.toScreenPoint(x, y)
                    shown.add(pin)
                }
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shown.forEach { it.draw(canvas, rotation) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        // The pin drawn last lies on top, so it takes the tap.
        shown.lastOrNull { it.touchBounds.contains(event.x, event.y) }?.let { it.listener(it) }
        return true
    }
}
