/*
 * Puts two unrelated single-argument bodies in one class, with switchId picking the body. Body 0
 * draws an animated checkbox into a DrawScope, and body 4 places each measured child of a box
 * layout. The six captured values mean different things in each body and are cast on every call,
 * so the constructor must get the set its switchId expects. Any other switchId makes invoke do
 * nothing. The drawing body rebuilds paths in objects held by a DragTargetHolder, so the same path
 * objects serve every call.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.util.lerp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ui.follow.FollowViewModel
import app.follow.UnfollowUserAction
import app.ui.sheet.SheetDismissAction
import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several single-argument lambda bodies sharing one class; [switchId] selects the body.
 */
class DispatchContentLambda(
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val captured6: Any?,
    private val switchId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (this.switchId) {
            0 -> {
                // Box with border, then the check mark path trimmed to the draw fraction
                val canvas = p1 as DrawScope
                // The width is floored to whole pixels; for example, 2.75 px becomes 2 px.
                val strokeWidth = Math.floor(with(canvas) { CanvasDrawingConstants.strokeWidth.toPx() }.toDouble()).toFloat()
                val colorA = (captured1 as State<Color>).value
                val colorB = (captured2 as State<Color>).value
                val cornerRadiusPx = with(canvas) { CanvasDrawingConstants.radius.toPx() }
                val halfStrokeWidth = strokeWidth / 2.0f
                val stroke1 = Stroke(width = strokeWidth)
                val sizePx = canvas.size.width
                // With equal colours one filled square covers everything. Otherwise the fill is
                // inset by a full stroke and the border by half a stroke, so the centred stroke
                // ends at the edge. For size 40 and stroke 2, the fill is 36x36 at (2,2) and the
                // border is 38x38 at (1,1), spanning 0 to 40.
                val sameColors = colorA == colorB
                val fill = Fill
                if (sameColors) {
                    canvas.drawRoundRect(colorA, size = Size(sizePx, sizePx), cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx), style = fill)
                } else {
                    val offsetA = Offset(strokeWidth, strokeWidth)
                    val inner = sizePx - 2 * strokeWidth
                    val sizeInnerA = Size(inner, inner)
                    // The corner is clamped at zero, so a stroke wider than the radius cannot give
                    // a negative corner.
                    val cornerA = Math.max(0.0f, cornerRadiusPx - strokeWidth)
                    canvas.drawRoundRect(colorA, topLeft = offsetA, size = sizeInnerA, cornerRadius = CornerRadius(cornerA, cornerA), style = fill)

                    val offsetB = Offset(halfStrokeWidth, halfStrokeWidth)
                    val inner2 = sizePx - strokeWidth
                    val sizeInnerB = Size(inner2, inner2)
                    val cornerB = cornerRadiusPx - halfStrokeWidth
                    canvas.drawRoundRect(colorB, topLeft = offsetB, size = sizeInnerB, cornerRadius = CornerRadius(cornerB, cornerB), style = stroke1)
                }
                val colorC = (captured3 as State<Color>).value
                val checkFraction = (captured4 as State<Float>).value
                val centerFraction = (captured5 as State<Float>).value

                val strokeC = Stroke(width = strokeWidth, cap = StrokeCap.Square)
                val sizePxC = canvas.size.width
                // At centerFraction 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the
                // size, which makes the check shape. At 1 they become (0.2,0.5), (0.5,0.5) and
                // (0.8,0.5), a flat line at mid-height.
                val lerp1 = lerp(0.4f, 0.5f, centerFraction)
                val lerp2 = lerp(0.7f, 0.5f, centerFraction)
                val lerp3 = lerp(0.5f, 0.5f, centerFraction)
                val lerp4 = lerp(0.3f, 0.5f, centerFraction)

                val dragHolder = captured6 as DragTargetHolder
                // The holder's path is reset before each rebuild; without this, every call would
                // append another check to the old one.
                dragHolder.checkPath.reset()
                val androidPath = dragHolder.checkPath
                androidPath.moveTo(0.2f * sizePxC, lerp3 * sizePxC)
                androidPath.lineTo(lerp1 * sizePxC, lerp2 * sizePxC)
                androidPath.lineTo(0.8f * sizePxC, sizePxC * lerp4)
                val nativePathMeasure = dragHolder.pathMeasure
                nativePathMeasure.setPath(androidPath, false)
                val pathToDraw = dragHolder.pathToDraw
                pathToDraw.reset()
                // Only the first length times checkFraction of the path is copied; a fraction of
                // 0.5 draws the first half. pathToDraw was reset just before, so it holds only
                // this call's segment.
                nativePathMeasure.getSegment(0.0f, nativePathMeasure.length * checkFraction, pathToDraw)
                canvas.drawPath(dragHolder.pathToDraw, colorC, style = strokeC)
            }
            4 -> {
                val placementScope = p1 as Placeable.PlacementScope
                val arr = captured1 as Array<Placeable?>
                var idx1 = 0
                // Placeables and measurables share one index. Every entry is cast non-null, and
                // each child gets the same box size from the two IntRefs and the policy's
                // alignment.
                for (placeable in arr) {
                    placementScope.placeInBox(
                        placeable as Placeable,
                        (captured2 as List<Measurable>)[idx1],
                        (captured3 as MeasureScope).layoutDirection,
                        (captured4 as Ref.IntRef).element,
                        (captured5 as Ref.IntRef).element,
                        (captured6 as BoxMeasurePolicy).alignment
                    )
                    idx1++
                }
            }
        }
    }
}
