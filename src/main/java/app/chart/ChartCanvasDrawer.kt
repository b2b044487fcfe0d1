/*
 * Draws one frame of the elevation chart: two dashed grid lines, the revealed fill and line paths,
 * elevation labels on the right and five distance labels below. Being a (DrawScope) -> Unit, it is
 * passed straight as the Canvas onDraw. It reads sizes, extremes and animated paths from shared
 * state objects at draw time, so each frame picks up the latest values written by onSizeChanged,
 * DrawLinePath and the animation.
 */
package app.chart

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Density
import app.theme.AppTheme
import app.util.formatDistance as formatLength

class ChartCanvasDrawer(
    val topPadding: Float,
    val dashIntervals: FloatArray,
    val fillBrush: Brush,
    val colorScheme: ColorScheme,
    val context: Context,
    val textMeasurer: TextMeasurer,
    val density: Density,
    val totalDistance: Float,
    val chartWidth: MutableFloatState,
    val chartHeight: MutableFloatState,
    val animatedFillPath: State<Path>,
    val animatedLinePath: State<Path>,
    val maxElevation: MutableFloatState,
    val minElevation: MutableFloatState,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The top grid line sits at topPadding, where the maximum-elevation label is centred;
            // dashIntervals alternates drawn and blank lengths in pixels.
            drawLine(
                color = AppTheme.current.elevationDot,
                start = Offset(0f, topPadding),
                end = Offset(chartWidth.floatValue, topPadding),
                strokeWidth = 2f,
                pathEffect = PathEffect.dashPathEffect(dashIntervals, 0f)
            )
            // The bottom grid line sits at chartHeight, the lower edge of the plot area, and is
            // paired with the minimum-elevation label.
            drawLine(
                color = AppTheme.current.elevationDot,
                start = Offset(0f, chartHeight.floatValue),
                end = Offset(chartWidth.floatValue, chartHeight.floatValue),
                strokeWidth = 2f,
                pathEffect = PathEffect.dashPathEffect(dashIntervals, 0f)
            )
            // The fill is drawn before the line so the stroke stays on top of the shaded area.
            drawPath(animatedFillPath.value, fillBrush, style = Fill)
            drawPath(
                animatedLinePath.value,
                colorScheme.primary,
                style = Stroke(
                    width = 6f,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                    pathEffect = PathEffect.cornerPathEffect(12f)
                )
            )

            // Elevation labels to the right of the chart, centred on the two grid lines
            val maxLabel = formatLength(context, maxElevation.floatValue)
            // Only the measured height is used here: half of it is subtracted so the label's
            // vertical centre falls on the grid line.
            val maxLabelLayout = textMeasurer.measure(maxLabel)
            // x starts labelSpacing past chartWidth, in the strip to the right of the plot that
            // onSizeChanged leaves by subtracting chartMinHeight from the canvas width.
            val maxLabelOffset = Offset(
                with(density) { ElevationChart.labelSpacing.toPx() } + chartWidth.floatValue,
                topPadding - maxLabelLayout.size.height / 2
            )
            drawText(
                textMeasurer,
                maxLabel,
                topLeft = maxLabelOffset,
                style = TextStyle(color = AppTheme.current.textDark, fontSize = ElevationChart.labelTextSize)
            )
            val minLabel = formatLength(context, minElevation.floatValue)
            val minLabelLayout = textMeasurer.measure(minLabel)
            // Placed the same way as the top label, but centred on the bottom grid line at
            // chartHeight.
            val minLabelOffset = Offset(
                with(density) { ElevationChart.labelSpacing.toPx() } + chartWidth.floatValue,
                chartHeight.floatValue - minLabelLayout.size.height / 2
            )
            drawText(
                textMeasurer,
                minLabel,
                topLeft = minLabelOffset,
                style = TextStyle(color = AppTheme.current.textDark, fontSize = ElevationChart.labelTextSize)
            )

            // Distance labels below the chart, one centred in each fifth of its width
            val sectionWidth = chartWidth.floatValue / 5
            // i runs from 1 to 5, and label i shows totalDistance / 5 * i; with totalDistance
            // 10000 the labels show 2000, 4000, 6000, 8000 and 10000, the last being the full
            // distance.
            for (i in 1 until 6) {
                val step = i.toFloat()
                val distanceLabel = formatLength(context, totalDistance / 5 * step)
                val labelSize = textMeasurer.measure(distanceLabel).size
                // With chartWidth 500, sectionWidth is 100 and label i is centred at 100i - 50,
                // that is 50, 150 and so on up to 450. The y value centres the label in the
                // chartMaxHeight-tall strip that onSizeChanged reserves below chartHeight.
                val labelOffset = Offset(
                    step * sectionWidth - sectionWidth / 2 - labelSize.width / 2.0f,
                    with(density) { ElevationChart.chartMaxHeight.toPx() } / 2.0f + chartHeight.floatValue - labelSize.height / 2.0f
                )
                drawText(
                    textMeasurer,
                    distanceLabel,
                    topLeft = labelOffset,
                    style = TextStyle(color = AppTheme.current.textSecondary, fontSize = ElevationChart.labelTextSize)
                )
            }
        }
    }
}
