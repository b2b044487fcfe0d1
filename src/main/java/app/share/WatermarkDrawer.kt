/*
 * Stamps text in the top-left corner and a white logo in the bottom-right corner directly onto a
 * bitmap, with every size and offset given for a 320-pixel-wide image and scaled to the real
 * width.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import cz.ixderen.arthur.R

object WatermarkDrawer {
    fun drawWatermark(
        context: Context,
        bitmap: Bitmap,
        text: String
    ) {
        // Drawing on a Canvas needs a mutable bitmap, which the caller's copy provides.
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val textMarginLeft = scaleForBitmap(16f, bitmap)
        val textMarginBottom = scaleForBitmap(32f, bitmap)
        val textPaint : Paint = TextPaint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = scaleForBitmap(18f, bitmap)
            typeface = ResourcesCompat.getFont(context, R.font.metropolis_regular_font)
            setShadowLayer(scaleForBitmap(2f, bitmap), 0f, 0f, Color.BLACK)
        }
        // The y value is the text baseline, so the glyphs rise above the point 32 scaled units
        // from the top.
        canvas.drawText(text, textMarginLeft, textMarginBottom, textPaint)
        ContextCompat.getDrawable(context, R.drawable.logo_white)!!.apply {
            setBounds(
                canvas.width - scaleForBitmap(98f, bitmap).toInt(),
                canvas.height - scaleForBitmap(26f, bitmap).toInt(),
                canvas.width - scaleForBitmap(16.5f, bitmap).toInt(),
                canvas.height - scaleForBitmap(16f, bitmap).toInt()
            )
        }.draw(canvas)
    }

    // Scales a size given for a 320 wide image to the bitmap's width
    fun scaleForBitmap(factor: Float, bitmap: Bitmap): Float {
        // Height offsets also scale by width; for a 640-wide bitmap, 18 becomes 640 / 320 * 18 =
        // 36.
        return bitmap.width / 320f * factor
    }
}
