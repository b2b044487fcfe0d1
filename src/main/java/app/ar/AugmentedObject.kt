/*
 * Describes one geo-anchored AR marker: its coordinates, icon and labels, a Location built from
 * them, and per-frame fields such as hidden, the projected, clip and screen points and the bounds
 * that callers fill before draw. draw paints the icon centred on bounds and turned against the
 * device roll, with name and distance labels above it in debug mode. Equality and hashing use only
 * the constructor values, not the per-frame state.
 */
package app.ar

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.util.TypedValue

class AugmentedObject(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val bitmap: Bitmap,
    val metadata: ArMetadata,
) {
    companion object {
        private val BOUNDS = Rect()

        /**
         * The paints are shared by all objects, and text size converts sp to pixels with the
         * system display metrics, so 14sp at density 3 and font scale 1 is 42px.
         */
        private val PRIMARY_LABEL_PAINT =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE

                textSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        14f,
                        Resources.getSystem().displayMetrics,
                    )

                textAlign = Paint.Align.CENTER
            }

        private val SECONDARY_LABEL_PAINT =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE

                textSize =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        12f,
                        Resources.getSystem().displayMetrics,
                    )

                textAlign = Paint.Align.CENTER
            }
    }

    val location =
        Location("").apply {
            setLatitude(this@AugmentedObject.latitude)
            setLongitude(this@AugmentedObject.longitude)
            setAltitude(this@AugmentedObject.altitude)
        }

    var hidden = false
    var heading = 0f

    val projectedPoint = FloatArray(4)
    val clipPoint = FloatArray(4)
    val screenPoint = FloatArray(4)
    val bounds = Rect()
    val screenBounds = Rect()

    fun draw(
        canvas: Canvas,
        roll: Float,
        drawDebug: Boolean,
    ) {
        if (hidden) return
        // save and restore bracket the rotation so that it does not carry over to the next object
        // drawn on the same canvas.
        canvas.save()
        canvas.rotate(-roll, bounds.centerX().toFloat(), bounds.centerY().toFloat())

        if (drawDebug) {
            // The distance baseline sits one secondary text size above the icon's top and the name
            // one primary size above that: centre y 500, an icon 100 high, and 36px and 42px text
            // give baselines 414 and 372.
            canvas.drawText(
                metadata.name,
                bounds.centerX().toFloat(),
                bounds.centerY() - bitmap.height / 2f - SECONDARY_LABEL_PAINT.textSize - PRIMARY_LABEL_PAINT.textSize,
                PRIMARY_LABEL_PAINT,
            )

            canvas.drawText(
                metadata.distance,
                bounds.centerX().toFloat(),
                bounds.centerY() - bitmap.height / 2f - SECONDARY_LABEL_PAINT.textSize,
                SECONDARY_LABEL_PAINT,
            )
        }

        canvas.drawBitmap(
            bitmap,
            bounds.centerX() - bitmap.width / 2f,
            bounds.centerY() - bitmap.height / 2f,
            null,
        )

        canvas.restore()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AugmentedObject) return false
        // compareTo rather than == keeps equality consistent with Double.hashCode, so NaN equals
        // NaN and 0.0 differs from -0.0.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (altitude.compareTo(other.altitude) != 0) return false
        if (bitmap != other.bitmap) return false
        if (metadata != other.metadata) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + bitmap.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String =
        "AugmentedObject(latitude=$latitude, longitude=$longitude, altitude=$altitude, " +
            "bitmap=$bitmap, metadata=$metadata)"
}
