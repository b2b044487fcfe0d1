/*
 * Draws its text in a horizontal two-colour gradient across the view's width by setting a shader
 * on the text paint. onSizeChanged rebuilds the shader for each non-zero size, and onDraw builds
 * one only when none exists yet, so the text is shaded from the first draw.
 */
package cz.ixderen.argame.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cz.ixderen.argame.R

class GradientTextView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    private var currentGradient: LinearGradient? = null

    /**
     * Each read builds a new shader from the current width, so a read before layout gets width 0,
     * which puts both gradient ends at the same x.
     */
    private val gradient
        get() = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            intArrayOf(
                ContextCompat.getColor(context, R.color.gradientStart),
                ContextCompat.getColor(context, R.color.gradientEnd)
            ),
            null,
            Shader.TileMode.CLAMP
        )

    override fun onDraw(canvas: Canvas) {

        if (currentGradient == null) {
            currentGradient = gradient
            paint.shader = currentGradient
        }

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped, so a collapsed view keeps its last shader.
        if (w > 0 && h > 0) {
            currentGradient = gradient
            paint.shader = currentGradient
        }
    }
}
