/*
 * Builds the Modifier that a composed modifier factory returns, picked by kind: kind 0 stacks a
 * drag handler and a tap handler on a size-reporting modifier, kind 3 chains scroll behaviour for
 * a ScrollState, and every other kind adds a remembered drawing block to the modifier it is given.
 * Each branch keeps its remembered values in the Composer passed as b. Its startReplaceableGroup
 * and endReplaceableGroup calls must stay paired and run in the same order on every composition,
 * or the remembered slots will be read out of place. anyArg carries the branch's state object.
 */
package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The kinds of SwitchingComposeLambda left out of the build (see README), second copies of composed
 * modifier factories: kind 0 is material3's private time-picker clock dial (ui's internal
 * SuspendPointerInputElement and its drag and tap handlers), kind 3 foundation's ScrollKt$scroll$2
 * (Modifier.scroll, on its internal ScrollingLayoutElement), and the last foundation's
 * AndroidSelectionHandles_androidKt$drawSelectionHandle$1 (its internal Modifier.drawSelectionHandle) (x0.N_2 is LocalTextSelectionColors,
 * x0.e_2 its handle-drawing block). Kinds 1, 2, 4 and 5 are built in SwitchingComposeLambda.
 */
class SwitchingComposeLambdaLibrary(
    val anyArg: Any?,
    val bool: Boolean,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only the last branch reads a as the incoming modifier; kinds 0 and 3 start their chains from
     * a fresh Modifier or from values built here.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b.a
        // rememberedValue returns this sentinel for a slot that holds nothing yet, so each
        // identity check against it decides whether to create and store a value.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                // Two pointer-input handlers keyed on the state, the measured size and the threshold in pixels.
                val composer = b as Composer
                // The value returned here is handled like a remembered slot: it is tested against
                // empty, and the endReplaceableGroup below closes its group.
                var offsetValue: Any? = com.mapbox.maps.extension.style.layers.a_2.j(-1645090088, -492369756, composer)
                if (offsetValue === empty) {
                    // Both drag floats start at 0 and survive recomposition; structural equality
                    // means writing an equal float does not invalidate readers.
                    offsetValue = mutableStateOf(0.0f, structuralEqualityPolicy())
                    composer.updateRememberedValue(offsetValue)
                }
                composer.endReplaceableGroup()
                val dragOffset = offsetValue as MutableState<Float>
                composer.startReplaceableGroup(-492369756)
                var startValue: Any? = composer.rememberedValue()
                if (startValue === empty) {
                    startValue = mutableStateOf(0.0f, structuralEqualityPolicy())
                    composer.updateRememberedValue(startValue)
                }
                composer.endReplaceableGroup()
                val dragStart = startValue as MutableState<Float>
                composer.startReplaceableGroup(-492369756)
                var sizeValue: Any? = composer.rememberedValue()
                if (sizeValue === empty) {
                    val zero = F1.i_2.b
                    sizeValue = mutableStateOf(F1.i_2(zero), structuralEqualityPolicy())
                    composer.updateRememberedValue(sizeValue)
                }
                composer.endReplaceableGroup()
                val sizeState: State<F1.i_2> = sizeValue as MutableState<F1.i_2>
                val remembered: Any? = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
                val canceller = if (remembered === empty) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
                composer.endReplaceableGroup()
                val scope = (canceller as E0.x_2).w
                composer.endReplaceableGroup()
                val threshold = composer.consume(m1.e0_2.e).O(DragDefaults.threshold)
                composer.startReplaceableGroup(1157296644)
                val state = anyArg as DragState
                val stateChanged = composer.changed(state)
                var sizeCallback: Any? = composer.rememberedValue()
                // The size callback is rebuilt when a different DragState arrives as well as on
                // first use, so it never stays bound to an old state.
                if (stateChanged || sizeCallback === empty) {
                    sizeCallback = A0.k_2(state, 8)
                    composer.updateRememberedValue(sizeCallback)
                }
                composer.endReplaceableGroup()
                val onSize = sizeCallback as (Any?) -> Unit
                val sizeModifier = j1.O_2(onSize)
                // The size is read in composition, so a change in the reported size recomposes
                // this branch and yields new keys.
                val dragSize = sizeState.value.a
                // A pointer-input element restarts its handler when any key differs, so a new
                // state, a resize or a new threshold cancels and relaunches the gesture.
                val dragKeys = arrayOf<Any?>(state, F1.i_2(dragSize), threshold)
                // The drag and tap handlers share dragOffset and dragStart, so each one sees the
                // positions the other writes.
                val dragHandler = DragInputHandler(threshold, state, dragOffset, dragStart, null, scope, bool)
                val pointerDefaults = g1.y_2.a
                val withDrag = sizeModifier.then(SuspendPointerInputElement(null, null, dragKeys, dragHandler, 3))
                val tapSize = sizeState.value.a
                val tapKeys = arrayOf<Any?>(state, F1.i_2(tapSize), threshold)
                val tapHandler = TapInputHandler(threshold, state, dragOffset, dragStart, null, scope, bool)
                val result = withDrag.then(SuspendPointerInputElement(null, null, tapKeys, tapHandler, 3))
                composer.endReplaceableGroup()
                result
            }
            3 -> {
                // Scroll modifier: semantics, clipping, overscroll, scrollable and the scrolling layout.
                val composer = b as Composer
                composer.startReplaceableGroup(1478351300)
                val overscroll = app.swipe.P_2.i(composer)
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                val canceller = if (remembered === empty) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
                composer.endReplaceableGroup()
                val scope = (canceller as E0.x_2).w
                composer.endReplaceableGroup()
                val scrollState = anyArg as ScrollState
                val semantics = r1.m_2.a(Modifier, false, W3.l_2(scrollState, scope, bool))
                // The same flag is later given to ScrollingLayoutElement, so the gestures and the
                // layout use one axis: true gives a vertical axis, false a horizontal one.
                val orientation = if (bool) Orientation.Vertical else Orientation.Horizontal
                val scrollable = androidx.compose.foundation.gestures.a_2.c(
                    Modifier,
                    scrollState,
                    orientation,
                    overscroll,
                    true,
                    composer.consume(m1.e0_2.k) != LayoutDirection.Rtl || orientation == Orientation.Vertical,
                    null,
                    scrollState.c,
                )
                val element = ScrollingLayoutElement(scrollState, bool)
                // Semantics come first and the ScrollingLayoutElement is last, so the layout
                // element is the one nearest the content.
                val result = j0.A_2.a(semantics, orientation).then(overscroll.b()).then(scrollable).then(element)
                composer.endReplaceableGroup()
                result
            }
            else -> {
                // Every kind other than 0 and 3 lands here and draws on top of the caller's
                // modifier instead of starting a new one.
                val modifier = a as Modifier
                val composer = b as Composer
                composer.startReplaceableGroup(-196777734)
                val color = composer.consume(x0.N_2.a).a
                composer.startReplaceableGroup(442417347)
                val colorChanged = composer.changed(color)
                val node = anyArg as app.ui.actions.U_2
                // `or` does not short-circuit, so all three change checks run on every
                // composition; each check uses a slot, and skipping one would shift the slots
                // after it.
                val invalid = colorChanged or composer.changedInstance(node) or composer.changed(bool)
                var drawValue: Any? = composer.rememberedValue()
                // The drawing block is rebuilt when the colour, the node instance or the flag
                // changes. Otherwise the stored block is reused.
                if (invalid || drawValue === empty) {
                    drawValue = x0.e_2(color, node, bool)
                    composer.updateRememberedValue(drawValue)
                }
                val onDraw = drawValue as (Any?) -> Unit
                composer.endReplaceableGroup()
                val result = androidx.compose.ui.draw.a_2.b(modifier, onDraw)
                composer.endReplaceableGroup()
                result
            }
        }
    }
}
