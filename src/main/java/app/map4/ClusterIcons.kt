/*
 * Draws the bitmaps used as map markers: a filled, outlined circle with a count for clusters, and
 * a tinted pin with a white category icon for single points. initIcons must run before any
 * drawing, and the point and category methods call it themselves. It sets the shared paint colors
 * from the current theme and pre-renders one icon per category plus a fallback. Category icons are
 * built once and reused, while cluster bitmaps are drawn fresh on each call.
 */
package app.map4

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.createBitmap

import app.theme.AppTheme
import app.theme.LightColors
import app.util.dpToPx
import app.util.toColor

import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.response.MapClustersResponse

object ClusterIcons {
    val clusterSize = 42.dpToPx
    val markerSize = 42.dpToPx
    val markerHeight = 52.dpToPx
    val strokeWidth = 2.dpToPx
    val iconSize = 26.dpToPx

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            Resources.getSystem().displayMetrics
        )
        typeface = Typeface.create(Typeface.DEFAULT, 2131296258)
    }

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ClusterIcons.strokeWidth.toFloat()
    }

    // Cache
    var fallbackIcon: Bitmap? = null
    val iconCache = hashMapOf<Int, Bitmap>()
    /**
     * Once true, later initIcons calls return immediately, so the paint colors and cached icons
     * keep the theme seen on the first call.
     */
    var iconsLoaded = false

    // Create category icon
    fun createCategoryIcon(
        context: Context,
        @DrawableRes iconRes: Int,
        backgroundColor: Long
    ): Bitmap {
        val bitmap = createBitmap(markerSize, markerHeight)
        val canvas = Canvas(bitmap)

        // mutate() gives this bitmap its own drawable state, so the tints below do not change
        // other users of the same resources.
        val pinDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pin)!!.mutate()
        val icon = ContextCompat.getDrawable(context, iconRes)!!.mutate()

        // Background
        pinDrawable.bounds = Rect(0, 0, markerSize, markerHeight)
        pinDrawable.setTint(backgroundColor.toColor())
        pinDrawable.draw(canvas)

        // Icon centered in the top square of the marker
        val cx = markerSize / 2
        // The icon sits in the top markerSize square. With markerSize 42 and iconSize 26 it spans
        // 8 to 34 on both axes, which leaves the last 10 of the 52 rows to the pin.
        val left = cx - iconSize / 2
        val right = cx + iconSize / 2
        icon.bounds = Rect(left, left, right, right)
        icon.setTint(Color.WHITE)
        icon.draw(canvas)

        return bitmap
    }

    // Create cluster or category icon
    fun createPointIcon(
        context: Context,
        point: MapClustersResponse.Point
    ): Bitmap {

        initIcons(context)
        return if (point.isCluster()) {
            val bitmap = createBitmap(clusterSize, clusterSize)
            val canvas = Canvas(bitmap)
            // A stroke is centred on the circle's edge, so shrinking the radius by strokeWidth
            // keeps the outline inside the bitmap. For example, size 42 and stroke 2 give centre
            // 21 and radius 19.
            val r = clusterSize / 2f - strokeWidth

            canvas.drawCircle(clusterSize / 2f, clusterSize / 2f, r, fillPaint)
            canvas.drawCircle(clusterSize / 2f, clusterSize / 2f, r, strokePaint)

            // Text
            val text = point.count?.toString() ?: ":)"
            val x = clusterSize / 2f
            // The baseline sits at the centre minus strokeWidth plus half the text size, which
            // roughly centres the digits vertically.
            val y = r + textPaint.textSize / 2f
            canvas.drawText(text, x, y, textPaint)

            bitmap
        } else {
            getCategoryIcon(context, point.categoryId)
        }
    }

    // Get icon for category
    fun getCategoryIcon(
        context: Context,
        categoryId: Int?,
    ): Bitmap {

        initIcons(context)
        // Null or unknown category ids fall back to the generic marker icon built by initIcons.
        return iconCache[categoryId] ?: fallbackIcon!!
    }

    fun initIcons(
        context: Context
    ) {
        if (iconsLoaded) return

        textPaint.color = AppTheme.current.onAccent.toColor()
        fillPaint.color = AppTheme.current.secondary.toColor()
        strokePaint.color = AppTheme.current.border.toColor()

        CategoryData.entries.forEach { category ->
            iconCache[category.id] = createCategoryIcon(
                context = context,
                iconRes = category.iconRes,
                backgroundColor = ComposeColor(category.color).value.toLong()
            )
        }
        fallbackIcon = createCategoryIcon(
            context = context,
            iconRes = R.drawable.ic_location_marker,
            backgroundColor = LightColors.OUTLINE
        )
        iconsLoaded = true
    }



}
