/*
 * Draws a clickable icon pin whose size shrinks with its distance from the user. updatePosition
 * sets scaleFactor and builds a rescaled copy of the icon. toScreenPoint stores the screen
 * position and the scaled bounds, and draw then paints the scaled icon centered on those bounds.
 * So toScreenPoint has to run before draw, or the icon is drawn at stale or empty bounds.
 */
package cz.ixderen.argame.data.model.ar

import app.pin.CallbackHandler
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.location.Location
import cz.ixderen.argame.ar.Rectangle

class ClickablePin(
    val pinId: Int?,
    x: Double,
    y: Double,
    z: Double,
    val clickable: Boolean,
    val listener: CallbackHandler,
    val icon: Bitmap
) : OldArVirtualObject(x, y, z) {

    companion object

    var canvasWidth: Int = 0
    var scaledIcon: Bitmap = icon
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val touchBounds = RectF()
    var scaleFactor = 1.0f

    override fun updatePosition(userLocation: Location) {
        super.updatePosition(userLocation)
        val distanceTo = userLocation.distanceTo(location)
        // The scale falls linearly from 1 to 0.1. At 25m it is 1 - 25/50 = 0.5, and from 45m
        // onward maxOf holds it at 0.1.
        scaleFactor = when {
            distanceTo < 1f -> 1f
            distanceTo > 50f -> 0.1f
            else -> maxOf(0.1f, 1f - distanceTo / 50f)
        }
        // A new bitmap is made on every position update from the unscaled icon, so the scaling
        // never compounds.
        scaledIcon = Bitmap.createScaledBitmap(
            icon,
            (icon.width * scaleFactor).toInt(),
            (icon.height * scaleFactor).toInt(),
            false
        )
    }

    override fun draw(canvas: Canvas, rotationX: Float) {
        // The canvas width is recorded only on the first draw.
        if (canvasWidth == 0) {
            canvasWidth = canvas.width
        }
        canvas.save()
        // The canvas is rotated by -rotationX around the pin's center, so the icon cancels that
        // rotation. restore then undoes it for later drawing.
        canvas.rotate(-rotationX, bounds.centerX(), bounds.centerY())
        canvas.drawBitmap(
            scaledIcon,
            bounds.centerX() - scaledIcon.width / 2f,
            bounds.centerY() - scaledIcon.height / 2f,
            paint
        )
        canvas.restore()
    }

    override fun toScreenPoint(x: Float, y: Float): OldArVirtualObject.Point {
        // icon.width / 2 is integer division before scaling. A 101px icon at scale 0.5 gives 50 *
        // 0.5 = 25.
        val left = x - icon.width / 2 * scaleFactor
        val top = y - icon.height / 2 * scaleFactor
        val right = x + icon.width / 2 * scaleFactor
        val bottom = y + icon.height / 2 * scaleFactor

        bounds.top = top
        bounds.left = left
        bounds.right = right
        bounds.bottom = bottom
        screenPoint.x = x
        screenPoint.y = y

        // touchBounds is centered on the center of bounds with the same half extents, so it covers
        // the same rectangle.
        touchBounds.top = bounds.centerY() - icon.height / 2 * scaleFactor
        touchBounds.bottom = bounds.centerY() + icon.height / 2 * scaleFactor
        touchBounds.left = bounds.centerX() - icon.width / 2 * scaleFactor
        touchBounds.right = bounds.centerX() + icon.width / 2 * scaleFactor

        return screenPoint
    }

}
