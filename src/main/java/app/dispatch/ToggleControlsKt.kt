/*
 * Builds two parts of a toggle control from a pull-refresh state. toggleSwitch draws a round,
 * shadowed thumb inside a box layout node and shows content through an animated visibility while
 * checked. progressTrack draws a track on a canvas, with progress animated toward a value derived
 * from the state. Both keep their derived state in remembered slots keyed on their inputs, so it
 * is rebuilt only when an input changes. Each ends by registering a restart block that replays the
 * call with the same arguments.
 */
package app.dispatch

import app.animation.AnimateAsState
import app.animation.Animations
import app.animation.Easings
import app.animation.TweenSpec
import app.box.BoxPolicies
import app.canvas.Canvases
import app.compose.ComposeRuntime
import app.compose.Composer
import app.compose.ObservedState
import app.compose.SlotMarker
import app.compose.Slots
import app.compose.UpdaterScope
import app.effects.Shadows
import app.functional.Alignments
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.graphics.ColorValue
import app.graphics.DrawPath
import app.graphics.Paths
import app.lambdas.ComposableLambdas
import app.layout.Layouts
import app.node.NodeSetters
import app.platform.ModifierChain
import app.semantics.Semantics
import app.shapes.CornerShape
import app.shapes.Shapes
import app.theme.ElevationOverlay
import app.theme.OverlayLocals
import app.theme.Palette
import app.theme.ThemeLocals
import app.visibility.AnimatedVisibilities

@JvmField
val thumbSize: Float = 40f

@JvmField
val thumbShape: CornerShape = Shapes.circle

@JvmField
val thumbInset: Float = 7.5f

@JvmField
val strokeWidth: Float = 2.5f

@JvmField
val trackWidth: Float = 10f

@JvmField
val trackCornerRadius: Float = 5f

/**
 * Used twice: it sets how strongly the overlay tints the surface color, and it is the shadow
 * height while the thumb is raised.
 */
@JvmField
val elevation: Float = 6f

/**
 * A single shared spec, so every recomposition of progressTrack hands the animation the same
 * instance.
 */
@JvmField
val trackAnimationSpec: TweenSpec = Animations.tween(300, 0, Easings.standard, 2)

/** Round thumb that is raised while [checked] or while the state has moved past its midpoint. */
fun toggleSwitch(checked: Boolean, state: CarouselState, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(308716636)
    val companion = ModifierCompanion.INSTANCE
    val surfaceColor = (composer.consume(ThemeLocals.localPalette) as Palette).surface()
    val contentColor = ThemeLocals.contentColorFor(surfaceColor, composer)
    // Boxed so it can be passed to the changed check as a remembered key next to state.
    val checkedKey: Any = checked
    // Keeps only the three low bits of the changed mask, which belong to checked as the first
    // parameter; they are forwarded because checked is also the first argument of the visibility
    // call.
    val checkedFlags = changed and 0xe
    composer.startReplaceableGroup(511388516)
    // The non-short-circuit or runs both changed checks every time; the raised state is rebuilt
    // when either input differs.
    val invalid = composer.changed(checkedKey) or composer.changed(state)
    var raisedState = composer.rememberedValue()
    if (invalid || raisedState === Slots.EMPTY) {
        // Kind 0 computes checked || position > 0.5f, so with checked false a position of 0.7
        // reads as raised and 0.3 does not.
        raisedState = ComposeRuntime.derivedStateOf(ControlCallbackLambda(checked, state, 0))
        composer.updateRememberedValue(raisedState)
    }
    composer.end(false)
    val raised = raisedState as ObservedState
    val overlay = composer.consume(OverlayLocals.localElevationOverlay) as ElevationOverlay?
    composer.startReplaceableGroup(52228748)
    var overlayColor: ColorValue? = null
    if (overlay != null) {
        val tinted = overlay.apply(surfaceColor, elevation, composer, 48)
        overlayColor = ColorValue(tinted)
    }
    composer.end(false)
    // With no local overlay the plain surface color is used. With an overlay, the surface is
    // tinted for elevation 6 whether or not the thumb is raised.
    val backgroundColor = if (overlayColor != null) overlayColor.value else surfaceColor
    val thumbModifier = ModifierChain.append(
        androidx.compose.foundation.layout.c.m(modifier, thumbSize),
        androidx.compose.ui.graphics.a_2.a(
            androidx.compose.ui.draw.a_2.c(companion, ToggleSingletons.thumbDrawBlock),
            ThumbLayerLambda(state, 0)
        )
    )
    // Reading the derived value here makes this composition follow it, so the shadow switches
    // between 6 and 0 as the value flips.
    val shadowElevation = if (raised.value as Boolean) elevation else 0f
    val shape: CornerShape = thumbShape
    val shaped = androidx.compose.foundation.a_2.b(
        Shadows.shadow(thumbModifier, shadowElevation, shape, true, 0L, 0L, 24),
        backgroundColor,
        shape
    )
    // Box layout node holding the thumb content.
    composer.startReplaceableGroup(733328855)
    val measurePolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, false, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val factory = NodeSetters.constructor
    val content = Layouts.materializerOf(shaped)
    composer.startReusableNode()
    // A new node is created only on first insertion; later passes reuse the existing node and
    // update its policy and locals.
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    ComposeRuntime.updateNode(composer, NodeSetters.setMeasurePolicy, measurePolicy)
    ComposeRuntime.updateNode(composer, NodeSetters.setLocalMap, localMap)
    val setKeyHash = NodeSetters.setCompositeKeyHash
    // The key hash is written only on insertion or when the stored value differs from the current
    // hash.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, content, UpdaterScope(composer), composer, 2058660585)
    // Content is shown only while checked, through a tween of 100 with no easing; its lambda
    // captures the content color and the state.
    AnimatedVisibilities.animatedVisibility(
        checked, null, Animations.tween(100, 0, null, 6), null,
        ComposableLambdas.create(composer, 1853731063, ThumbContentLambda(contentColor, state)),
        composer, checkedFlags or 0x6180, 10
    )
    // When this scope is invalidated, the block replays toggleSwitch with the original arguments,
    // including the changed mask.
    val scope = GroupEnds.endLayoutGroups(composer, false, true, false, false)
    if (scope != null) {
        scope.block = ToggleControlsLambda(checked, state, modifier, surfaceColor, contentColor, changed)
    }
}

/** Track drawn on a canvas, following the animated progress of the state. */
fun progressTrack(state: CarouselState, color: Long, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-486016981)
    composer.startReplaceableGroup(-492369756)
    var path = composer.rememberedValue()
    val empty: SlotMarker = Slots.EMPTY
    // The path is created once with fill type 1 and then reused. It is not keyed on state, so a
    // new state keeps drawing into the same path object.
    if (path === empty) {
        val newPath = Paths.newPath()
        path = newPath
        newPath.setFillType(1)
        composer.updateRememberedValue(path)
    }
    composer.end(false)
    val trackPath = path as DrawPath
    composer.startReplaceableGroup(1157296644)
    val stateChanged = composer.changed(state)
    var progress = composer.rememberedValue()
    // Progress is derived again only when state changes or the slot is still empty.
    if (stateChanged || progress === empty) {
        progress = ComposeRuntime.derivedStateOf(TrackProgressLambda(state, 0))
        composer.updateRememberedValue(progress)
    }
    composer.end(false)
    // The target is the current derived progress, so a change in it is animated with
    // trackAnimationSpec instead of jumping.
    val animatedProgress = AnimateAsState.animateFloat(
        ((progress as ObservedState).value as Number).toFloat(),
        trackAnimationSpec,
        composer
    )
    // Drawing receives the state, the animated progress, the color and the remembered path;
    // semantics come from a shared block.
    Canvases.canvas(
        Semantics.semantics(modifier, false, ToggleSingletons.trackSemantics),
        TrackDrawLambda(state, animatedProgress, color, trackPath),
        composer,
        0
    )
    // The restart block replays progressTrack with the same state, color, modifier and changed
    // mask.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TrackRestartLambda(state, color, modifier, changed)
    }
}
