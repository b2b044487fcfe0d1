/*
 * Runs one of several small actions, picked by kind, on the two captured values firstArg and
 * secondArg, and returns what that action yields. Most kinds call a private helper and return
 * Unit. Kind 0 returns true after it may expand a sheet, and kind 27 returns a new list of path
 * nodes. Kind 17 and every kind not listed store the value they read into the Ref.ObjectRef held
 * in firstArg, so the caller reads Ref.element after invoke. Each branch casts the two values to
 * the types its kind needs, so a mismatched pair throws ClassCastException when invoked.
 */
package app.ui.compose

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.graphics.vector.PathPropertyValues
import androidx.compose.animation.graphics.vector.PropertyValuesHolderPath
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ar.ArViewModel
import app.ar.PlacesLoadCoroutine
import app.cache2.PasswordState
import app.events.ActionListener
import app.game.ui.GroupNameLambda
import app.navigation.navigateUpIfNotShown
import app.groupgame.ui.DeleteSessionCallback
import app.ui.input.ModifierEvent
import app.ui.input.ModifierState
import app.ui.navigation.ItemProvider
import app.ui.navigation.NavEntryHandler
import app.ui.node.LocalReaderNode
import app.ui.platform.CompositionLocals
import app.ui.state.ChipGroupState
import app.ui.state.TextHandler
import app.ui.views.ClickListener
import app.voice.IntentProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import cz.ixderen.argame.ui.views.TopBarView
import cz.ixderen.arthur.data.model.UserFromSearch
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.ui.MainActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Message for each require check in interpolatePath; it is thrown as IllegalArgumentException when
 * a start node and the end node at the same index are different PathNode subclasses.
 */
private const val DIFFERENT_TYPES_MESSAGE = "start and stop path nodes have different types"

/**
 * firstArg and secondArg are read only by invoke, which casts them by kind; their roles differ
 * between kinds, so a caller must pass them in the order that kind expects.
 */
class LambdaDispatcher(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch returns on its own, so control never passes from one kind's branch into
     * another's.
     */
    override fun invoke(): Any? {
        // Kind 1 and the other kinds not here stand in LambdaDispatcher.kt, which is built.
        when (kind) {
            0 -> {
                // Nothing is launched when the anchored state refuses the change, yet the branch
                // still reports true.
                expandSheetIfAllowed(firstArg as SheetState, secondArg as CoroutineScope)
                return true
            }

            2 -> {
                // Kind 2 hands its values to the helper in reverse order: the ClickHandler comes
                // from secondArg and the SelectedItem from firstArg.
                onSelectionChanged(
                    secondArg as ClickHandler,
                    firstArg as SelectedItem,
                )
                return Unit
            }

            3 -> {
                // secondArg is passed on without a cast, so AnchorState.applyValue decides what
                // types it accepts.
                AnchorState.applyValue(firstArg as AnchorState, secondArg)
                return Unit
            }

            4 -> {
                // The same object is removed as both a touch-exploration listener and an
                // accessibility-state listener, so firstArg must implement both listener
                // interfaces.
                removeAccessibilityListeners(
                    firstArg as AccessibilityListener,
                    secondArg as AccessibilityManager,
                )
                return Unit
            }

            5 -> {
                // The set of modified values must be in firstArg and the composition in secondArg.
                recordModifiedValues(
                    firstArg as IdentityArraySet<Any>,
                    secondArg as ControlledComposition,
                )
                return Unit
            }



            17 -> {
                // This branch returns Unit, so the focus properties reach the caller only through
                // Ref.element, which is set after they are fetched.
                val focusProperties = (secondArg as FocusTargetNode).fetchFocusProperties()
                (firstArg as Ref.ObjectRef<Any?>).element = focusProperties
                return Unit
            }

            27 -> {
                // Kind 27 returns a list built from the arguments: the path nodes blended for the
                // current play time.
                return interpolatePath(
                    firstArg as PathPropertyValues,
                    secondArg as State<Float>,
                )
            }

            else -> {
                // Every kind not matched above reads CompositionLocals.observedLocal as seen from
                // the node in secondArg and passes the value back through the Ref in firstArg.
                val local = CompositionLocals.observedLocal
                val value = (secondArg as LocalReaderNode).currentValueOf(local)
                (firstArg as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
        }
    }



    /**
     * Reports each element of the set to the composition as written. The loop is bounded by the
     * set's size, not by the length of its values array, because that array can hold unused slots
     * past the last element.
     */
    private fun recordModifiedValues(
        modifiedValues: IdentityArraySet<Any>,
        composition: ControlledComposition,
    ) {
        val values = modifiedValues.values
        for (i in 0 until modifiedValues.size) {
            composition.recordWriteOf(values[i] as Any)
        }
    }

    /**
     * Does nothing when the selected item is already the handler's current one. Otherwise it
     * removes SelectionChange(selectedItem, 1) from items and invalidates the scope, if one is
     * set, so that scope recomposes.
     */
    private fun onSelectionChanged(
        clickHandler: ClickHandler,
        selectedItem: SelectedItem,
    ) {
        if (selectedItem != clickHandler.current) {
            clickHandler.items.removeAll(SelectionChange(selectedItem, 1))
            clickHandler.scope?.invalidate()
        }
    }

    private fun removeAccessibilityListeners(
        listener: AccessibilityListener,
        accessibilityManager: AccessibilityManager,
    ) {
        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
        accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }

    /**
     * The expand runs in a coroutine launched in scope, so the sheet has not moved yet when this
     * returns. When confirmValueChange refuses PartiallyExpanded, no coroutine is started.
     */
    private fun expandSheetIfAllowed(
        sheetState: SheetState,
        scope: CoroutineScope,
    ) {
        if (sheetState.anchoredState.confirmValueChange(DragTarget.PartiallyExpanded)) {
            scope.launch(block = ExpandSheetCoroutine(sheetState, null))
        }
    }

    // Picks the keyframe segment for the current play time and blends the path nodes of its ends.
    private fun interpolatePath(
        values: PathPropertyValues,
        timeState: State<Float>,
    ): List<PathNode> {
        val playTime = timeState.value
        val timestamps = values.timestamps
        // Picks the last set of keyframes whose start time has been reached; before the first
        // start it falls back to the first set, and first() throws if timestamps is empty.
        // Example: starts at 0 and 500 with playTime 700 pick the set starting at 500.
        val timestamp = timestamps.lastOrNull { it.timeMillis <= playTime } ?: timestamps.first()
        // Share of the chosen set's duration that has passed. Example: start 500, duration 400 and
        // playTime 700 give 0.5. The value can exceed 1 past the end, and it is negative when the
        // fallback set starts after playTime.
        var fraction = (playTime - timestamp.timeMillis) / timestamp.durationMillis
        // Only a repeating set folds the fraction back into a single cycle; a non-repeating one
        // keeps values above 1, which the clamp on nodeFraction limits later.
        if (timestamp.repeatCount != 0) {
            var repeats = 0
            // Removes whole cycles and counts them, so 2.3 becomes 0.3 after 2 repeats. A whole
            // value such as 2.0 stops at 1.0 after 1 repeat instead of wrapping to 0.
            while (fraction > 1.0f) {
                fraction -= 1.0f
                repeats++
            }
            // reverse repeat mode plays odd repetitions backwards
            if (timestamp.repeatMode == 2 && repeats % 2 != 0) {
                // Example: 1.3 becomes 0.3 after one repeat, an odd count, so in mode 2 the
                // fraction played is 0.7.
                fraction = 1.0f - fraction
            }
        }
        val keyframes = (timestamp.holder as PropertyValuesHolderPath).animatorKeyframes
        // Starts the segment at the keyframe just before the first one at or past the fraction.
        // Example: keyframe fractions 0, 0.5 and 1 with fraction 0.7 give indexOfFirst 2, so the
        // segment runs from index 1 to index 2. A match at index 0, or no match at all (-1), gives
        // a negative index, which is raised to 0.
        var startIndex = keyframes.indexOfFirst { it.fraction >= fraction } - 1
        if (startIndex < 0) {
            startIndex = 0
        }
        // There must be at least two keyframes, or keyframes[endIndex] throws.
        val endIndex = startIndex + 1
        val start = keyframes[startIndex]
        val end = keyframes[endIndex]
        // Progress within the segment, clamped to 0..1 and then shaped by the end keyframe's
        // interpolator. Example: start 0.5, end 1 and fraction 0.7 give 0.4 before the
        // interpolator is applied.
        val nodeFraction = end.interpolator.transform(
            ((fraction - start.fraction) / (end.fraction - start.fraction)).coerceIn(0.0f, 1.0f)
        )
        val startNodes = start.value
        val endNodes = end.value
        // Only as many nodes as the shorter list holds are blended; any extra nodes in the longer
        // list are left out of the result.
        val count = minOf(startNodes.size, endNodes.size)
        val nodes = ArrayList<PathNode>(count)
        for (i in 0 until count) {
            val begin = startNodes[i]
            val stop = endNodes[i]
            // Each node is rebuilt as the same subclass, with every coordinate linearly blended by
            // nodeFraction; at fraction 0 it equals begin and at 1 it equals stop.
            val node = when (begin) {
                is PathNode.RelativeMoveTo -> {
                    require(stop is PathNode.RelativeMoveTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeMoveTo(
                        lerp(begin.dx, stop.dx, nodeFraction),
                        lerp(begin.dy, stop.dy, nodeFraction),
                    )
                }

                is PathNode.MoveTo -> {
                    require(stop is PathNode.MoveTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.MoveTo(
                        lerp(begin.x, stop.x, nodeFraction),
                        lerp(begin.y, stop.y, nodeFraction),
                    )
                }

                is PathNode.RelativeLineTo -> {
                    require(stop is PathNode.RelativeLineTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeLineTo(
                        lerp(begin.dx, stop.dx, nodeFraction),
                        lerp(begin.dy, stop.dy, nodeFraction),
                    )
                }

                is PathNode.LineTo -> {
                    require(stop is PathNode.LineTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.LineTo(
                        lerp(begin.x, stop.x, nodeFraction),
                        lerp(begin.y, stop.y, nodeFraction),
                    )
                }

                is PathNode.RelativeHorizontalTo -> {
                    require(stop is PathNode.RelativeHorizontalTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeHorizontalTo(lerp(begin.dx, stop.dx, nodeFraction))
                }

                is PathNode.HorizontalTo -> {
                    require(stop is PathNode.HorizontalTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.HorizontalTo(lerp(begin.x, stop.x, nodeFraction))
                }

                is PathNode.RelativeVerticalTo -> {
                    require(stop is PathNode.RelativeVerticalTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeVerticalTo(lerp(begin.dy, stop.dy, nodeFraction))
                }

                is PathNode.VerticalTo -> {
                    require(stop is PathNode.VerticalTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.VerticalTo(lerp(begin.y, stop.y, nodeFraction))
                }

                is PathNode.RelativeCurveTo -> {
                    require(stop is PathNode.RelativeCurveTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeCurveTo(
                        lerp(begin.dx1, stop.dx1, nodeFraction),
                        lerp(begin.dy1, stop.dy1, nodeFraction),
                        lerp(begin.dx2, stop.dx2, nodeFraction),
                        lerp(begin.dy2, stop.dy2, nodeFraction),
                        lerp(begin.dx3, stop.dx3, nodeFraction),
                        lerp(begin.dy3, stop.dy3, nodeFraction),
                    )
                }

                is PathNode.CurveTo -> {
                    require(stop is PathNode.CurveTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.CurveTo(
                        lerp(begin.x1, stop.x1, nodeFraction),
                        lerp(begin.y1, stop.y1, nodeFraction),
                        lerp(begin.x2, stop.x2, nodeFraction),
                        lerp(begin.y2, stop.y2, nodeFraction),
                        lerp(begin.x3, stop.x3, nodeFraction),
                        lerp(begin.y3, stop.y3, nodeFraction),
                    )
                }

                is PathNode.RelativeQuadTo -> {
                    require(stop is PathNode.RelativeQuadTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeQuadTo(
                        lerp(begin.dx1, stop.dx1, nodeFraction),
                        lerp(begin.dy1, stop.dy1, nodeFraction),
                        lerp(begin.dx2, stop.dx2, nodeFraction),
                        lerp(begin.dy2, stop.dy2, nodeFraction),
                    )
                }

                is PathNode.QuadTo -> {
                    require(stop is PathNode.QuadTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.QuadTo(
                        lerp(begin.x1, stop.x1, nodeFraction),
                        lerp(begin.y1, stop.y1, nodeFraction),
                        lerp(begin.x2, stop.x2, nodeFraction),
                        lerp(begin.y2, stop.y2, nodeFraction),
                    )
                }

                is PathNode.RelativeReflectiveCurveTo -> {
                    require(stop is PathNode.RelativeReflectiveCurveTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeReflectiveCurveTo(
                        lerp(begin.dx1, stop.dx1, nodeFraction),
                        lerp(begin.dy1, stop.dy1, nodeFraction),
                        lerp(begin.dx2, stop.dx2, nodeFraction),
                        lerp(begin.dy2, stop.dy2, nodeFraction),
                    )
                }

                is PathNode.ReflectiveCurveTo -> {
                    require(stop is PathNode.ReflectiveCurveTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.ReflectiveCurveTo(
                        lerp(begin.x1, stop.x1, nodeFraction),
                        lerp(begin.y1, stop.y1, nodeFraction),
                        lerp(begin.x2, stop.x2, nodeFraction),
                        lerp(begin.y2, stop.y2, nodeFraction),
                    )
                }

                is PathNode.RelativeReflectiveQuadTo -> {
                    require(stop is PathNode.RelativeReflectiveQuadTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.RelativeReflectiveQuadTo(
                        lerp(begin.dx, stop.dx, nodeFraction),
                        lerp(begin.dy, stop.dy, nodeFraction),
                    )
                }

                is PathNode.ReflectiveQuadTo -> {
                    require(stop is PathNode.ReflectiveQuadTo) { DIFFERENT_TYPES_MESSAGE }
                    PathNode.ReflectiveQuadTo(
                        lerp(begin.x, stop.x, nodeFraction),
                        lerp(begin.y, stop.y, nodeFraction),
                    )
                }

                is PathNode.RelativeArcTo -> {
                    require(stop is PathNode.RelativeArcTo) { DIFFERENT_TYPES_MESSAGE }
                    // arc flags are taken from the start node
                    PathNode.RelativeArcTo(
                        lerp(begin.horizontalEllipseRadius, stop.horizontalEllipseRadius, nodeFraction),
                        lerp(begin.verticalEllipseRadius, stop.verticalEllipseRadius, nodeFraction),
                        lerp(begin.theta, stop.theta, nodeFraction),
                        begin.isMoreThanHalf,
                        begin.isPositiveArc,
                        lerp(begin.arcStartDx, stop.arcStartDx, nodeFraction),
                        lerp(begin.arcStartDy, stop.arcStartDy, nodeFraction),
                    )
                }

                is PathNode.ArcTo -> {
                    require(stop is PathNode.ArcTo) { DIFFERENT_TYPES_MESSAGE }
                    // arc flags are taken from the start node
                    PathNode.ArcTo(
                        lerp(begin.horizontalEllipseRadius, stop.horizontalEllipseRadius, nodeFraction),
                        lerp(begin.verticalEllipseRadius, stop.verticalEllipseRadius, nodeFraction),
                        lerp(begin.theta, stop.theta, nodeFraction),
                        begin.isMoreThanHalf,
                        begin.isPositiveArc,
                        lerp(begin.arcStartX, stop.arcStartX, nodeFraction),
                        lerp(begin.arcStartY, stop.arcStartY, nodeFraction),
                    )
                }

                // Close has no coordinates, so it is passed through unchanged, and the type of the
                // end node is not checked in this case.
                PathNode.Close -> PathNode.Close
            }
            nodes.add(node)
        }
        return nodes
    }
}
