package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.unit.LayoutDirection
import app.ui.theme.AppPalette
import app.ui.theme.AppTypography
import java.util.Locale
import kotlin.jvm.internal.Lambda

// One class shared by several composable lambdas; [kind] selects the body that runs.
class SwitchingComposeLambda(
    val anyArg: Any?,
    val bool: Boolean,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 4, so the lambda runs the two-state label box and anyArg holds the click
     * callback.
     */
    constructor(bool: Boolean, onClick: () -> Unit) : this(onClick, bool, 4)

    /**
     * Takes the flag first and forwards the same three values to the primary constructor.
     */
    constructor(bool: Boolean, anyArg: Any?, kind: Int) : this(anyArg, bool, kind)

    /**
     * Arguments arrive as Any?, so each branch casts them. An anyArg whose type does not match the
     * chosen kind throws ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b.a
        val empty = Composer.Empty
        // Kinds 0 to 5 ignore the first argument and read the composer from the second. Only the
        // else branch uses the first argument, as the modifier to extend.
        return when (kind) {
            0 -> {
                // Two pointer-input handlers keyed on the state, the measured size and the threshold in pixels.
                val composer = b as Composer
                var offsetValue: Any? = com.mapbox.maps.extension.style.layers.a_2.j(-1645090088, -492369756, composer)
                // A new state is created only while the slot still holds Composer.Empty, that is
                // on first composition. Later passes reuse the same MutableState, so the offset
                // survives recomposition.
                if (offsetValue === empty) {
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
                // Starts at the zero size so reads work before the first measurement has reported
                // a real size.
                if (sizeValue === empty) {
                    val zero = F1.i_2.b
                    sizeValue = mutableStateOf(F1.i_2(zero), structuralEqualityPolicy())
                    composer.updateRememberedValue(sizeValue)
                }
                composer.endReplaceableGroup()
                val sizeState: State<F1.i_2> = sizeValue as MutableState<F1.i_2>
                val remembered: Any? = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
                // Reuses the remembered object when one exists, so its scope stays the same across
                // recompositions and launched work is not orphaned.
                val canceller = if (remembered === empty) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
                composer.endReplaceableGroup()
                val scope = (canceller as E0.x_2).w
                composer.endReplaceableGroup()
                // The threshold is one of the pointer-input keys. A change in the
                // composition-local value restarts both handlers with the new pixel value.
                val threshold = composer.consume(m1.e0_2.e).O(DragDefaults.threshold)
                composer.startReplaceableGroup(1157296644)
                val state = anyArg as DragState
                val stateChanged = composer.changed(state)
                var sizeCallback: Any? = composer.rememberedValue()
                // Rebuilt when the state instance changes, so the size callback never writes into
                // a stale state.
                if (stateChanged || sizeCallback === empty) {
                    sizeCallback = A0.k_2(state, 8)
                    composer.updateRememberedValue(sizeCallback)
                }
                composer.endReplaceableGroup()
                val onSize = sizeCallback as (Any?) -> Unit
                val sizeModifier = j1.O_2(onSize)
                // Reading the size here subscribes this composition to it. A new size recomposes,
                // changes the keys and restarts the drag handler with fresh bounds.
                val dragSize = sizeState.value.a
                val dragKeys = arrayOf<Any?>(state, F1.i_2(dragSize), threshold)
                // Both handlers share dragOffset and dragStart, so a tap and a drag see the same
                // position.
                val dragHandler = DragInputHandler(threshold, state, dragOffset, dragStart, null, scope, bool)
                val pointerDefaults = g1.y_2.a
                val withDrag = sizeModifier.then(SuspendPointerInputElement(null, null, dragKeys, dragHandler, 3))
                // Read again for the second handler's keys. Both key arrays carry the same state,
                // size and threshold.
                val tapSize = sizeState.value.a
                val tapKeys = arrayOf<Any?>(state, F1.i_2(tapSize), threshold)
                val tapHandler = TapInputHandler(threshold, state, dragOffset, dragStart, null, scope, bool)
                val result = withDrag.then(SuspendPointerInputElement(null, null, tapKeys, tapHandler, 3))
                // Closes the outermost group. Every start must be matched by an end, in reverse
                // order, or the composer's group structure breaks at runtime.
                composer.endReplaceableGroup()
                result
            }
            1 -> {
                // Box with a centered, clickable label; the style depends on [bool].
                val composer = b as Composer
                val alignment = Q0.a_2.X
                val onClick = anyArg as () -> Unit
                // Each branch has its own group key, so flipping the flag replaces the subtree
                // instead of reusing the other branch's slots.
                if (bool) {
                    composer.startReplaceableGroup(1086952051)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    // A layout node is created only while inserting. On recomposition the existing
                    // node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    // The key hash is written only on insertion or when the stored one differs,
                    // which skips redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    // Locale.ROOT keeps the upper-casing independent of the device language, for
                    // example the dotted and dotless i in Turkish.
                    val label = G5.t_2.R(2131886517, composer).uppercase(Locale.ROOT)
                    val textColor = AppPalette.colors.selectedContent
                    val aligned = boxScope.b(Modifier, alignment)
                    // One radius feeds every shape built below and the outer wrapper, so they
                    // change together.
                    val radius = 12f
                    val background = androidx.compose.foundation.a_2.b(
                        V5.b.p(aligned, u0.e_2.a(radius)),
                        AppPalette.colors.selectedContainer,
                        u0.e_2.a(radius),
                    )
                    val borderShape = u0.e_2.a(radius)
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            e1.c.o(background, 1f, AppPalette.colors.selectedBorder, borderShape),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, null, 0L, 0, false, 1, 0, null,
                        style, composer, 196608, 1575936, 57304,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    // Closes the group started at the top of this branch. The calls above must
                    // leave the group nesting balanced.
                    composer.endReplaceableGroup()
                } else {
                    // Unselected style: the container colour comes from the composition-local
                    // scheme instead of the palette, and there is no border shape.
                    composer.startReplaceableGroup(1086953356)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    val label = G5.t_2.R(2131886499, composer).uppercase(Locale.ROOT)
                    val textColor = AppPalette.colors.unselectedContent
                    val aligned = boxScope.b(Modifier, alignment)
                    val radius = 12f
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.b(
                                V5.b.p(aligned, u0.e_2.a(radius)),
                                composer.consume(AppColorSchemeLocal.local).containerColor(),
                                u0.e_2.a(radius),
                            ),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, E1.i_2(3), 0L, 0, false, 1, 0, null,
                        style, composer, 196608, 1575936, 56792,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                }
                Unit
            }
            2 -> {
                val composer = b as Composer
                composer.startReplaceableGroup(-756081143)
                val indication = composer.consume(j0.a0_2.a)
                composer.startReplaceableGroup(-492369756)
                // Remembered so the same interaction source is kept across recompositions and
                // pressed or hovered state is not lost.
                var source: Any? = composer.rememberedValue()
                if (source === empty) {
                    source = m0.l_2()
                    composer.updateRememberedValue(source)
                }
                composer.endReplaceableGroup()
                val interactionSource = source as m0.l_2
                val onClick = anyArg as () -> Unit
                val clickable = androidx.compose.foundation.a_2.d(Modifier, interactionSource, indication, bool, null, onClick)
                // Must stay balanced with the start above, because the clickable is built between
                // them.
                composer.endReplaceableGroup()
                clickable
            }
            3 -> {
                // Scroll modifier: semantics, clipping, overscroll, scrollable and the scrolling layout.
                val composer = b as Composer
                composer.startReplaceableGroup(1478351300)
                val overscroll = app.swipe.P_2.i(composer)
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                // Same remembered-scope pattern as kind 0. The scope is handed to the semantics
                // builder below.
                val canceller = if (remembered === empty) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
                composer.endReplaceableGroup()
                val scope = (canceller as E0.x_2).w
                composer.endReplaceableGroup()
                val scrollState = anyArg as ScrollState
                val semantics = r1.m_2.a(Modifier, false, W3.l_2(scrollState, scope, bool))
                // True selects vertical scrolling, false selects horizontal.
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
                // Modifiers apply from outer to inner, so semantics and the orientation wrapper
                // enclose the overscroll effect. The scrolling layout element sits innermost,
                // around the content.
                val result = j0.A_2.a(semantics, orientation).then(overscroll.b()).then(scrollable).then(element)
                composer.endReplaceableGroup()
                result
            }
            4 -> {
                // Box with a centered, clickable label; the style depends on [bool].
                val composer = b as Composer
                val alignment = Q0.a_2.X
                val onClick = anyArg as () -> Unit
                if (bool) {
                    composer.startReplaceableGroup(-2027870194)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    val label = G5.t_2.R(2131886794, composer).uppercase(Locale.ROOT)
                    val textColor = AppPalette.colors.selectedContent
                    val aligned = boxScope.b(Modifier, alignment)
                    val radius = 12f
                    val background = androidx.compose.foundation.a_2.b(
                        V5.b.p(aligned, u0.e_2.a(radius)),
                        AppPalette.colors.selectedContainer,
                        u0.e_2.a(radius),
                    )
                    val borderShape = u0.e_2.a(radius)
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            e1.c.o(background, 1f, AppPalette.colors.selectedBorder, borderShape),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, null, 0L, 0, false, 1, 0, null,
                        style, composer, 196608, 1575936, 57304,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                } else {
                    // Unselected style differs from kind 1: the text colour comes from W0.s_2.d
                    // rather than the palette.
                    composer.startReplaceableGroup(-2027868882)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    val label = G5.t_2.R(2131886792, composer).uppercase(Locale.ROOT)
                    val textColor = W0.s_2.d
                    val aligned = boxScope.b(Modifier, alignment)
                    val radius = 12f
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.b(
                                V5.b.p(aligned, u0.e_2.a(radius)),
                                composer.consume(AppColorSchemeLocal.local).containerColor(),
                                u0.e_2.a(radius),
                            ),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, E1.i_2(3), 0L, 0, false, 1, 0, null,
                        style, composer, 196992, 1575936, 56792,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                }
                Unit
            }
            5 -> {
                val composer = b as Composer
                val indicatorState = anyArg as A0.l_2
                // Delegates the whole body. The flag and the indicator state pass through
                // unchanged.
                ToggleIndicator.indicator(bool, indicatorState, null, false, null, null, composer, 0)
                Unit
            }
            else -> {
                val modifier = a as Modifier
                val composer = b as Composer
                composer.startReplaceableGroup(-196777734)
                val color = composer.consume(x0.N_2.a).a
                composer.startReplaceableGroup(442417347)
                val colorChanged = composer.changed(color)
                val node = anyArg as app.ui.actions.U_2
                // Uses the non-short-circuit or, so every changed call runs on each pass. Each
                // call records its value in the slot, and the calls must all happen in the same
                // order every composition.
                val invalid = colorChanged or composer.changedInstance(node) or composer.changed(bool)
                var drawValue: Any? = composer.rememberedValue()
                // The draw callback is rebuilt only when the colour, the node instance or the flag
                // changes. Otherwise the cached callback is reused.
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
