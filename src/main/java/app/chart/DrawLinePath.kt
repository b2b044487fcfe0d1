/*
 * Rebuilds the shared line and fill paths in place, spreading the samples evenly over chartWidth
 * and scaling heights by chartHeight / maxElevation. It also writes stepX and scaleY back to
 * shared state.
 */
package app.chart

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Path

class DrawLinePath(
    val elevationsList: List<Float>,
    val linePath: Path,
    val fillPath: Path,
    val topPadding: Float,
    val chartWidth: MutableFloatState,
    val stepX: MutableFloatState,
    val chartHeight: MutableFloatState,
    val maxElevation: MutableFloatState,
    val scaleY: MutableFloatState,
    val bottomOffset: Float,
) {

    // Rebuilds the elevation line and the filled area below it from the samples.
    fun draw() {
        val chartMinHeight = ElevationChart.chartMinHeight
        // For example, width 300 with 3 samples gives stepX 100, so the points sit at x 0, 100 and
        // 200, and the closing segment extends to 300.
        stepX.floatValue = chartWidth.floatValue / elevationsList.size
        // A maximum of zero or less gives scaleY 0, which flattens every sample to the baseline y
        // = chartHeight + bottomOffset.
        scaleY.floatValue =
            if (maxElevation.floatValue > 0f) chartHeight.floatValue / maxElevation.floatValue else 0f
        // Both paths are reused across calls, so their old contours must be cleared first.
        linePath.reset()
        fillPath.reset()
        // The line ends level with the last sample; with no samples, at elevation 0.
        var lastY = chartHeight.floatValue + bottomOffset
        elevationsList.forEachIndexed { index, elevation ->
            val x = stepX.floatValue * index
            val y = chartHeight.floatValue + bottomOffset - scaleY.floatValue * elevation
            lastY = y
            if (index == 0) {
                linePath.moveTo(x, y)
                fillPath.moveTo(0f, chartHeight.floatValue)
                fillPath.lineTo(x, y)
            } else {
                linePath.lineTo(x, y)
                fillPath.lineTo(x, y)
            }
        }
        linePath.lineTo(chartWidth.floatValue, lastY)
        fillPath.lineTo(chartWidth.floatValue, lastY)
        fillPath.lineTo(chartWidth.floatValue, chartHeight.floatValue)
        fillPath.close()
    }
}
