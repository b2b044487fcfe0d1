/*
 * Runs one of six single-argument callbacks, picked by kind, each casting the four captured slots
 * to its own types. Kind 1 rebuilds a sheet's drag anchors from a new size and moves the sheet to
 * a matching target. Kind 5 records that it ran and then navigates. Kind 8 advances a list of
 * animations by one frame. Kind 10 turns a fling frame into a scroll. Kind 11 places measured
 * items at precomputed positions, and any other kind starts a text-input session. The two
 * constructors fill the slots in different orders, so a caller must use the one whose order fits
 * its kind.
 */
package app.ui.compose

import android.os.Bundle
import androidx.core.content.FileProvider
import app.animation.AnimationScale
import app.animation.LazyAnimationItem
import app.animation.LazyAnimationState
import app.animation.StateDelegateScope
import app.composables.ComposableContent
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.pin.MapConfig
import app.dispatch.ReferenceDispatcher
import app.effects.DensityUtils
import ui.photoedit.VisibilityState
import app.feed.PagingItems
import app.home.ListState
import app.input.EditorInfo2
import app.input.ImeOptions
import app.input.InputConnection2
import app.input.InputSession
import app.input.TextInputService
import app.layout.LayoutDirectionProvider
import app.layout.PlacementScope
import app.lazydsl.LazyListDsl
import app.lists.LazyColumnState
import app.lists.LazyListScope
import app.measure.LayoutHolder
import app.navigation2.Flowable
import app.navigation2.NavBackStackEntry
import app.navigation2.NavController
import app.home.ui.PagingItemLambda
import app.pagingdata.PagerLayoutInfo
import app.cache2.PasswordState
import app.placement.LayoutPlacer
import app.placement.MeasuredItem
import app.profiles.MapropertiesForegroundColorCount
import app.profiles.follow.ProfilesToFollowViewModel
import app.result.ActivityResultHolder
import app.compose.AnimatableFloat
import app.compose.AnimatedIntState
import app.compose.MutableState
import app.compose.State
import app.scrolling.ScrollToItemJob
import app.swipe.FlingDecay
import app.text.TextFieldState
import app.text.TextResult
import app.home.ScreenCallbacks
import app.units.Density
import app.units.PackedSize
import app.navigation.AppViewModel
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The kinds of [MultiStepLambda] but 0, 2, 3, 4, 6, 7 and 9, moved here: second copies of library
 * lambdas, which the libraries create themselves, on their internals. Matched by captured types and
 * their order, constants and called members (see build-excludes.txt):
 * - 1: material3 1.1's SwipeableV2Kt$swipeAnchors$2 (ctor SwipeableV2State, Set, AnchorChangeHandler,
 *   Function2: the internal state, the possible values, ModalBottomSheet's handler, inlined, and the
 *   anchor calculator); gone by material3 1.3.1, matched on the code index.
 * - 5: navigation-runtime 2.8.5's NavController$navigate$5; 8: animation-core 1.7.6's
 *   InfiniteTransition$run$1$1$1; 10: foundation 1.7.6's DefaultFlingBehavior$performFling$2$1.
 * - 11: foundation-layout 1.6's FlowMeasurePolicy$measure$6 (ctor FlowResult,
 *   RowColumnMeasurementHelper, int[], MeasureScope, all but the last internal; placeHelper per line).
 * - the last: foundation 1.7.6's CoreTextFieldKt$CoreTextField$4$1 (javap: LegacyTextFieldState,
 *   TextInputService, TextFieldValue, ImeOptions; restarts input while focused, returns the empty
 *   disposer), with TextFieldDelegate's restartInput and TextInputService's private session inlined.
 */
class MultiStepLambdaLibrary : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke; any value other than 1, 5, 8, 10 or 11 takes the text-input
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * These slots have no fixed type: kind 1, for example, needs an AnchorState, nullable
     * SheetCallbacks, an AnchorCalculator and a Set. A slot of the wrong type fails with
     * ClassCastException only when invoke runs.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(density: Any?, progress: Any?, dismissed: Any?, expanded: Any?, kind: Int) : super(1) {
        this.kind = kind
        // Parameters do not land in their own order: dismissed goes to second, expanded to third
        // and progress to fourth.
        first = density
        second = dismissed
        third = expanded
        fourth = progress
    }

    /**
     * The Boolean only tells this overload apart from the other and is never read; seed is stored
     * last, in fourth.
     */
    constructor(seed: Any?, build: Any?, diff: Any?, generation: Any?, kind: Int, ignored: Boolean) : super(1) {
        this.kind = kind
        first = build
        second = diff
        third = generation
        fourth = seed
    }

    /**
     * Most kinds return Unit. The text-input branch returns a TextResult.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                // The raw packed value is wrapped again in a PackedSize for each calculator call.
                val packedSize = (value as PackedSize).packed
                val state = first as AnchorState
                // Kept so that the old map, not the one written below, is compared and used for
                // the previous offset.
                val liveAnchors = state.anchors()
                // A LinkedHashMap keeps the Set's iteration order.
                val newAnchors = LinkedHashMap<Any?, Float>()
                for (target in fourth as Set<*>) {
                    // A null result drops that target. A Set of Hidden, PartiallyExpanded and
                    // Expanded with no PartiallyExpanded anchor gives a two-entry map.
                    val anchor = (third as AnchorCalculator).invoke(target, PackedSize(packedSize)) as Float?
                    if (anchor != null) {
                        newAnchors[target] = anchor
                    }
                }

                // Map equality compares entries, so recomputing identical anchors changes nothing.
                if (liveAnchors != newAnchors) {
                    // Both reads happen before the write below, so they reflect the old anchors.
                    val previousTarget = state.currentValueState.value
                    val wereAnchorsEmpty = state.anchors().isEmpty()
                    state.anchorsState.value = newAnchors

                    // On the first anchors, a pending value that now has an anchor is applied directly.
                    var snapped = false
                    if (wereAnchorsEmpty) {
                        val pendingTarget = state.pendingValueState.value
                        // This lookup reads the newly written anchors.
                        if ((state.anchors()[pendingTarget] as Float?) != null) {
                            state.applyValue(pendingTarget)
                            snapped = true
                        }
                    }

                    if (!snapped) {
                        // Without callbacks the new anchors are stored but the sheet is not moved.
                        val callbacks = second as SheetCallbacks?
                        if (callbacks != null) {
                            // A previous value that is not a DragTarget throws here.
                            previousTarget as DragTarget
                            val previousOffset = liveAnchors[previousTarget] as Float?
                            val desiredTarget = when (previousTarget) {
                                DragTarget.Hidden -> DragTarget.Hidden
                                DragTarget.PartiallyExpanded, DragTarget.Expanded ->
                                    if (newAnchors.containsKey(DragTarget.PartiallyExpanded)) {
                                        DragTarget.PartiallyExpanded
                                    } else if (newAnchors.containsKey(DragTarget.Expanded)) {
                                        DragTarget.Expanded
                                    } else {
                                        DragTarget.Hidden
                                    }
                            }
                            // getValue throws NoSuchElementException when the chosen target has no
                            // anchor, for example Hidden missing from the new map.
                            val desiredOffset = newAnchors.getValue(desiredTarget)

                            // Expanded at 0f moving to a new map whose PartiallyExpanded anchor is
                            // 400f picks PartiallyExpanded; 400f differs from 0f, so the sheet
                            // moves.
                            if (previousOffset == null || desiredOffset != previousOffset) {
                                val sheetState = callbacks.sheetState
                                // It snaps only when no animation target is set and there were old
                                // anchors; otherwise it animates.
                                if (sheetState.draggableState.animationTargetState.value == null &&
                                    liveAnchors.isNotEmpty()
                                ) {
                                    callbacks.snapTo.invoke(desiredTarget)
                                } else {
                                    // The value handed to animateTo is the draggable's last
                                    // recorded velocity.
                                    val distance =
                                        (sheetState.draggableState.lastVelocityState.value as Number).toFloat()
                                    callbacks.animateTo.invoke(desiredTarget, distance)
                                }
                            }
                        }
                    }
                }
            }

            5 -> {
                val newExit = value as NavBackStackEntry
                // Set before navigating, so whoever shares this ref sees true even if navigate
                // throws.
                val entry = first as Ref.BooleanRef
                entry.element = true
                val emptyList = emptyList<String>()
                val flowable = second as Flowable
                val bundle = third as Bundle?

                val controller = fourth as NavController
                // The back-stack entry received as the argument is passed as the third argument.
                controller.navigate(flowable, bundle, newExit, emptyList)

                return Unit
            }

            8 -> {
                // The argument is the frame time in nanoseconds.
                val nanoTime = (value as Number).toLong()

                val clock = fourth as MutableState
                // When the clock holds a State, its value replaces the frame time for play-time
                // arithmetic; the restart below still uses the frame time.
                val clockState = clock.value as State?
                val time = if (clockState != null) (clockState.value as Number).toLong() else nanoTime

                val state = first as LazyAnimationState
                // Long.MIN_VALUE marks a clock that has not started.
                val delta = state.startTimeNanos
                val lazyList = state.animations
                val scope = third as CoroutineScope
                val duration = second as Ref.FloatRef

                // Restart the clock on the first frame or when the duration scale changed.
                if (delta == Long.MIN_VALUE ||
                    duration.element != AnimationScale.durationScale(scope.currentContext())
                ) {
                    state.startTimeNanos = nanoTime
                    val count = lazyList.size
                    // Each item is flagged so that it records a fresh offset the next time it
                    // steps.
                    for (index in 0 until count) {
                        (lazyList.content[index] as LazyAnimationItem).needsReset = true
                    }
                    // Stored so that the next frame can detect a scale change.
                    duration.element = AnimationScale.durationScale(scope.currentContext())
                }

                val scale = duration.element
                // Checked before the division below, so a zero scale never divides.
                if (scale == 0.0f) {
                    // With animations disabled every value jumps to its target.
                    val count = lazyList.size
                    for (index in 0 until count) {
                        val animation = lazyList.content[index] as LazyAnimationItem
                        animation.valueState.value = animation.animation.targetValue
                        // Flagged so that a later non-zero scale restarts the item from a fresh
                        // offset.
                        animation.needsReset = true
                    }
                } else {
                    // With 1_000_000_000 ns elapsed and scale 2.0, currentTime is 500_000_000, so
                    // a scale of 2 plays at half speed.
                    val currentTime = ((time - state.startTimeNanos) / scale).toLong()

                    var allFinished = true
                    val count = lazyList.size
                    for (index in 0 until count) {
                        val animation = lazyList.content[index] as LazyAnimationItem

                        if (!animation.isFinished) {
                            animation.transition.refreshState.value = false

                            if (animation.needsReset) {
                                animation.needsReset = false
                                // The first step after a reset stores the offset, so that item's
                                // playTime starts at 0.
                                animation.playTimeOffsetNanos = currentTime
                            }

                            val playTime = currentTime - animation.playTimeOffsetNanos
                            animation.valueState.value = animation.animation.valueAtNanos(playTime)
                            animation.isFinished =
                                com.mapbox.maps.extension.style.layers.a_2.a(animation.animation, playTime)
                        }

                        // This is checked after the update, so an item that finishes on this frame
                        // no longer counts as running.
                        if (!animation.isFinished) {
                            allFinished = false
                        }
                    }

                    // Running stays true while any item is unfinished.
                    state.runningState.value = !allFinished
                }
            }

            10 -> {
                val me = value as StateDelegateScope
                val previous = first as Ref.FloatRef
                // The change since the last frame, in the animated value's units.
                val delta = (me.valueState.value as Number).toFloat() - previous.element
                // The result is compared with delta below.
                val delta1st = (fourth as FlingDecay).scrollBy(delta)

                // Updated whether or not the fling is cancelled, so the next frame's delta starts
                // from here.
                previous.element = (me.valueState.value as Number).toFloat()
                // The converted velocity is kept in second, so its holder has the last velocity
                // after a cancel.
                val primaryVoter = (me.typeConverter.convertFromVector.invoke(me.velocityVector) as Number).toFloat()
                (second as Ref.FloatRef).element = primaryVoter

                // Stop when the scroll consumed noticeably less than requested.
                if (abs(delta - delta1st) > 0.5f) {
                    // A delta of 10f with a result of 9.2f differs by 0.8f, which exceeds 0.5f, so
                    // the fling is cancelled.
                    me.cancelAnimation()
                }
            }

            11 -> {
                val scope = value as PlacementScope
                val nodes = (first as LayoutHolder).nodes
                val count = nodes.size
                // The guard matters because the do-while would otherwise read index 0 of an empty
                // list.
                if (count > 0) {
                    val content = nodes.content
                    var index = 0
                    do {
                        val node = content[index] as MeasuredItem
                        // The positions are indexed in step with nodes, so the IntArray must hold
                        // at least count entries.
                        val position = (second as IntArray)[index]

                        (fourth as LayoutPlacer).place(
                            scope, node, position, (third as LayoutDirectionProvider).getLayoutDirection()
                        )
                    } while (++index < count)
                }
            }

            else -> {
                // With no service, nothing starts, but a TextResult is still returned.
                val input = first as TextInputService?
                if (input != null) {
                    val inputState = fourth as TextFieldState
                    // Only a focused field starts input.
                    if (inputState.hasFocus()) {
                        // Empty when the callbacks are built; it gets the session below, so cb
                        // reaches the session only through this ref.
                        val own = Ref.ObjectRef<Any?>()
                        val editState = inputState.editProcessor
                        val inputTransformerChain = inputState.valueChangeHandler
                        val cb = ScreenCallbacks(editState, inputTransformerChain, own, 10)
                        with(input.editor) {
                            isOpen = true
                            imeOptions = second as ImeOptions
                            editorInfo = third as EditorInfo2
                            onEditCommand = cb
                            onImeActionPerformed = inputState.imeActionHandler
                            // StartInput is sent only after every editor field above is set.
                            sendCommand(InputSession.StartInput)
                        }
                        // The new session is stored in three places: the service's current
                        // session, the ref that cb reads and the field state.
                        InputConnection2(input, input.editor).also {
                            input.currentSession.set(it)
                            own.element = it
                            inputState.session = it
                        }
                    }
                }
                return TextResult()
            }
        }
        // Kinds 1, 8, 10 and 11 end here.
        return Unit
    }
}
