/*
 * Composes the animated elevation chart. Size, extremes, paths and progress are held as remembered
 * state. Whenever the samples or the canvas size change, DrawLinePath rebuilds the paths and
 * DelayedAnimation animates progress, and ChartCanvasDrawer draws each frame. onSizeChanged writes
 * canvasSize, which is an effect key, so the paths are rebuilt once the real size is known. The
 * derived paths cut the full paths down to the animated fraction, which gives a left-to-right
 * reveal.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

object ElevationChart {

    val labelSpacing: Dp = 6.dp

    val chartMinHeight: Dp = 48.dp

    val chartMaxHeight: Dp = 64.dp

    val labelTextSize: TextUnit = 14.sp

    @Composable
    fun ElevationChartContent(elevationsList: List<Float>, totalDistance: Float) {
        val density = LocalDensity.current
        val context = LocalContext.current
        // Keyed on elevationsList, so a new list recomputes the extremes; an empty list gives 0
        // for both.
        val maxElevation = remember(elevationsList) { mutableFloatStateOf(elevationsList.maxOrNull() ?: 0f) }
        val minElevation = remember(elevationsList) { mutableFloatStateOf(elevationsList.minOrNull() ?: 0f) }
        val chartWidth = remember { mutableFloatStateOf(0f) }
        val chartHeight = remember { mutableFloatStateOf(0f) }
        val topPadding = remember { with(density) { 16.dp.toPx() } }
        val stepX = remember { mutableFloatStateOf(0f) }
        val scaleY = remember { mutableFloatStateOf(0f) }
        // Extra vertical offset in pixels that DrawLinePath adds below chartHeight when it maps an
        // elevation to y.
        val bottomOffset = remember { with(density) { 22.dp.toPx() } }
        val canvasSize = remember { mutableStateOf(IntSize(0, 0)) }
        val dashIntervals = remember { floatArrayOf(with(density) { 4.dp.toPx() }, with(density) { 6.dp.toPx() }) }
        val fillPath = remember { Path() }
        val linePath = remember { Path() }
        val progress = remember { Animatable(0f) }
        // Both derived paths share one PathMeasure; each derivation calls setPath before
        // measuring, so neither depends on the path the other set last.
        val pathMeasure = remember { PathMeasure() }
        val textMeasurer = rememberTextMeasurer()

        // Part of the line revealed by the running animation
        val animatedLinePath = remember {
            derivedStateOf {
                val segment = Path()
                pathMeasure.setPath(linePath, false)
                pathMeasure.getSegment(0f, pathMeasure.length * progress.value, segment)
                segment
            }
        }
        // Part of the filled area revealed by the running animation, closed down to the chart bottom
        val animatedFillPath = remember {
            derivedStateOf {
                val segment = Path()
                pathMeasure.setPath(fillPath, false)
                pathMeasure.getSegment(0f, pathMeasure.length * progress.value, segment)
                // Drops from the segment's right edge down to chartHeight and closes, so a partly
                // revealed fill is still a closed shape over the revealed range.
                segment.lineTo(segment.getBounds().right, chartHeight.floatValue)
                segment.close()
                segment
            }
        }
        val colorScheme = MaterialTheme.colorScheme
        val fillBrush = remember {
            Brush.verticalGradient(
                colors = listOf(colorScheme.primary.copy(alpha = 0.15f), AppTheme.current.background),
                startY = 0.5f
            )
        }

        // Both effects share the same keys, so a new list or size relaunches the animation effect
        // and rebuilds the paths. They run as separate coroutines, and the rebuild does not wait
        // for the animation.
        LaunchedEffect(elevationsList, canvasSize.value) {
            DelayedAnimation(progress).run()
        }
        LaunchedEffect(elevationsList, canvasSize.value) {
            DrawLinePath(
                elevationsList,
                linePath,
                fillPath,
                topPadding,
                chartWidth,
                stepX,
                chartHeight,
                maxElevation,
                scaleY,
                bottomOffset
            ).draw()
        }

        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(192.dp)
                .onSizeChanged { size ->
                    chartWidth.floatValue = size.width - with(density) { chartMinHeight.toPx() }
                    chartHeight.floatValue = size.height - with(density) { chartMaxHeight.toPx() }
                    canvasSize.value = size
                },
            onDraw = ChartCanvasDrawer(
                topPadding,
                dashIntervals,
                fillBrush,
                colorScheme,
                context,
                textMeasurer,
                density,
                totalDistance,
                chartWidth,
                chartHeight,
                animatedFillPath,
                animatedLinePath,
                maxElevation,
                minElevation
            )
        )
    }
}
