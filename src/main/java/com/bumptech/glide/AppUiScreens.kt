/*
 * Composable screens and helpers driven by hand through the composer: each function opens a
 * restart group, folds the caller's `changed` bits with its own comparisons into `dirty`, skips
 * its body when every input compared unchanged and the composer allows skipping, and finally hands
 * the returned scope a restart object that calls it again. `a` keeps a text style recoloured by
 * `z` in remembered state and passes a rebuilt effect to `RuntimeHelpers.launchedEffect`. `C`
 * remembers a `PhotoPickState` of three launchers and a dialog state; `c` reads that state's
 * visibility to decide whether `d` shows the picker sheet. `b` hosts a navigation graph, and `f`
 * lays out the home map with an optional profile button and an overlay menu.
 */
@file:JvmName("c")
@file:JvmMultifileClass
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.bumptech.glide

import activityresult.Launchers
import contracts.ResultContract
import dialogcontent.PickerDialogContent
import lambdas.ComposableLambdas
import lambdas.create
import layouts.Insets
import locals.PhotoUploader
import material.CameraLaunchCallback
import material.ModalSheets
import modifiers.Modifiers
import navigation.AppNavController
import composables.NavHosts
import graphs.NavGraphSpec
import lazymeasure.NavHostRestart
import overlay.PhotoPickRestart
import photopick.FileResultCallback
import photopick.GalleryResultCallback
import photopick.PhotoPickState
import photopick.PickAction
import photopick.PickerDialogState
import photopick.visible
import pickers.PickMediaContract
import callbacks.PickerDialogRestart
import brushes.Gradients
import collections.ArrayHelpers
import cz.ixderen.arthur.data.model.local.Settings
import graphics.ColorSource
import graphics.ColorValue
import graphics.SolidSource
import material.ColorPalette
import material.primary
import material.secondary
import text.ParagraphSpec
import text.SpanSpec
import text.TextStyleSpec
import text.decoration
import text.featureSettings
import text.foreground
import text.geometricTransform
import text.indent
import text.motion
import text.paragraph
import text.platform
import text.span
import textstyle.Foregrounds
import functions.Action
import darkmode.DarkTheme
import functions.TwoArgFunction
import locals.AppLocals
import material.MaterialTexts
import material.PaletteLocals
import material.consume
import runtime.ComposerConstants
import runtime.MutableStateHolder
import runtime.StatePolicy
import runtime.changedBoolean
import app.map.MapSetupCoroutine as StyleUpdateEffect
import layout.Layouts
import layouts.Arrangements
import layouts.RowPolicies
import material.IconViews
import nodes.NodeOps
import resources.ComposeResources
import runtime.RuntimeHelpers
import runtime.UiComposer
import runtime.block
import runtime.changedInt
import runtime.currentLocalMap
import runtime.endGroup
import runtime.isSkipping
import runtime.UpdaterScope
import spacers.Spacers
import styledtext.ComposableRestart
import texts.PlainText
import theme.AppColors
import theme.AppTextStyles
import theme.Dimens
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.FillElement
import base.UnitValue
import clicks.ProfileClick
import composables.Images
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import glue.ModifierBridge
import graphics.BlendFilterFactory
import graphics.ColorMappings
import graphics.TintFilter
import home.HomeEffect
import home.HomeMapContent
import homestate.HomeViewModel
import layouts.BoxPolicies
import layouts.PaddingSpec
import maps.MapViews
import material.MenuToggleCallback
import outlined.SharedHelpers
import overlay.GroupSequences
import overlay.HomeScreenRestart
import overlay.OverlayMenu
import permissions.PermissionStates
import runtime.collectAsState
import runtime.effectContext
import resources.rememberOverlay
import layouts.measurePolicy
import layouts.bottomPadding
import material.surface
import material.onSurface
import androidx.compose.foundation.layout.b
import homestate.permissions
import homestate.currentUser
import runtime.ObservableState
import runtime.ScopeHolder
import screens.ScreenScaffolds
import shapes.CornerShapes

/*
 * Helpers for UI code: flash checks, theme values, list utilities and layout wrappers.
 *
 * The part of facade c whose callees come with later chunks (see build-excludes.txt); the
 * utilities that build now stand in AppUiUtils.kt.
 */

fun a(
    modifier: UiModifier,
    text: String,
    style: TextStyleSpec,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns a three-bit slot in `changed`/`dirty`: modifier at bits 1–3, text at
    // 4–6, style at 7–9. Per slot, 2, 16 and 128 mark unchanged and 4, 32 and 256 mark changed.
    composer.startRestartGroup(-273128919)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: UiModifier
    if (modifierDefault != 0) {
        // `changed or 6` marks a defaulted modifier's slot; under the skip mask 6 leaves only 2,
        // so it counts as unchanged.
        dirty = changed or 6
        currentModifier = modifier
    } else {
        currentModifier = modifier
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    }
    // The text is compared only when the caller's slot bits are all zero, that is, when the caller
    // supplied no knowledge of it.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    val styleDefault = defaults and 4
    var currentStyle: TextStyleSpec
    if (styleDefault != 0) {
        // 0x180 is 384; masked with 0x2db it leaves 128, so a defaulted style never blocks
        // skipping.
        dirty = dirty or 0x180
        currentStyle = style
    } else if ((changed and 0x380) == 0) {
        currentStyle = style
        dirty = dirty or (if (composer.changed(style)) 256 else 128)
    } else {
        currentStyle = style
    }
    // 146 is 2+16+128, all three slots unchanged; 0x2db also keeps bit 0, so a call with that bit
    // set is never skipped.
    if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // Defaults are resolved only when the body runs; on a skip the passed values stay in
        // `currentModifier` and `currentStyle` for the restart.
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        if (styleDefault != 0) {
            currentStyle = AppTextStyles.body
        }
        val settings = composer.consume(AppLocals.settings) as Settings
        val colors = composer.consume(PaletteLocals.LOCAL) as ColorPalette
        val darkTheme = DarkTheme.isDark(composer)
        // The state is seeded with `z` only when nothing is remembered yet, so later changes to
        // the style, settings, palette or theme do not reach it through this branch.
        composer.startReplaceableGroup(1510726547)
        var stateValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (stateValue === empty) {
            stateValue = RuntimeHelpers.mutableStateOf(z(currentStyle, settings, colors, darkTheme), StatePolicy.STRUCTURAL)
            composer.updateRememberedValue(stateValue)
        }
        val styleState = stateValue as MutableStateHolder
        composer.endGroup(false)
        composer.startReplaceableGroup(1510726838)
        // `(dirty and 0x380) == 256` means the style compared as changed. Any of these four inputs
        // changing rebuilds the effect so it carries the current values and the same `styleState`.
        val invalid = ((dirty and 0x380) == 256) or composer.changed(settings) or composer.changed(colors) or
            composer.changedBoolean(darkTheme)
        var effectValue = composer.rememberedValue()
        if (invalid || effectValue === empty) {
            effectValue = StyleUpdateEffect(currentStyle, settings, colors, darkTheme, styleState, null)
            composer.updateRememberedValue(effectValue)
        }
        val effect = effectValue as TwoArgFunction
        composer.endGroup(false)
        // The effect object and `settings` go to `launchedEffect`; the text below always reads
        // `styleState`, not `currentStyle`.
        RuntimeHelpers.launchedEffect(composer, effect, settings)
        // `(dirty shr 3) and 0xe` moves the text slot down to slot 1 and `(dirty shl 3) and 0x70`
        // moves the modifier slot up to slot 2. For example, unchanged text gives 16 >> 3 = 2, and
        // an unchanged modifier gives 2 << 3 = 16.
        MaterialTexts.text(
            text, currentModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            styleState.value as TextStyleSpec, composer,
            ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), 0, 65532
        )
    }
    // `endRestartGroup` returns a scope only when this group can be recomposed alone; its block
    // keeps the resolved modifier and style with the original `changed` and `defaults`.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestart(currentModifier, text, currentStyle, changed, defaults, 0)
    }
}

/**
 * Slots: modifier bits 1–3 (always forced with 6), text 4–6, icon resource 7–9, click action
 * 10–12.
 */
fun i(iconRes: Int, changed: Int, composer: UiComposer, modifier: UiModifier, onClick: Action, text: String) {
    composer.startRestartGroup(-237723198)
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(text)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedInt(iconRes)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    val currentModifier: UiModifier
    // 1170 is 2+16+128+1024: every slot unchanged.
    if ((dirty and 0x16db) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        currentModifier = modifier
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        // `onClick` is placed in the row's modifier chain together with `Dimens.rowPadding` and
        // 16f.
        val rowModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.c.a, false, onClick, 7),
            Dimens.rowPadding,
            16f
        )
        val vertical = Alignments.rowVertical
        composer.startReplaceableGroup(693286680)
        // A layout node for the row is emitted by hand: measure policy, key hash, local map, then
        // node creation or reuse.
        val measurePolicy = RowPolicies.measurePolicy(Arrangements.START, vertical, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val factory = NodeOps.CONSTRUCTOR
        val content = Layouts.materializer(rowModifier)
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and only its setters run.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeHelpers.applySetter(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
        RuntimeHelpers.applySetter(composer, NodeOps.SET_LOCAL_MAP, localMap)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // The key hash is written only on insertion or when the remembered one differs, which
        // avoids a redundant update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, content, UpdaterScope(composer), composer, 2058660585)
        IconViews.icon(
            ComposeResources.painter(iconRes, composer), null,
            androidx.compose.foundation.layout.c.m(emptyModifier, 32f),
            AppColors.scheme.content, composer, 440, 0
        )
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.p(emptyModifier, 12f))
        val labelStyle = AppTextStyles.label
        val color = AppColors.scheme.content
        currentModifier = emptyModifier
        // `(dirty shr 3) and 0xe` moves the text slot into the first slot of `PlainText.text`.
        PlainText.text(
            text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
            (dirty shr 3) and 0xe, 1572864, 65530
        )
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart object receives whichever modifier was stored above: the passed one on a
        // skip, `emptyModifier` otherwise.
        scope.block = ComposableRestart(currentModifier, text, iconRes, onClick, changed)
    }
}

/**
 * Returns `baseStyle` with only its foreground replaced. With dynamic colours it is solid primary;
 * otherwise it is solid content colour in a dark theme, or a linear gradient from secondary to
 * primary in a light theme.
 */
fun z(baseStyle: TextStyleSpec, settings: Settings, colors: ColorPalette, darkTheme: Boolean): TextStyleSpec {
    val source: ColorSource
    if (settings.isUsingDynamicColors) {
        val primary = colors.primary()
        source = SolidSource(primary)
    } else if (darkTheme) {
        val content = AppColors.scheme.content
        source = SolidSource(content)
    } else {
        val secondary = colors.secondary()
        val secondaryValue = ColorValue(secondary)
        val primary = colors.primary()
        source = Gradients.linear(ArrayHelpers.toList(arrayOf(secondaryValue, ColorValue(primary))), 0.0f, 14)
    }
    // The old foreground's alpha is kept: a base colour at alpha 0.5 yields the new brush drawn at
    // 0.5.
    val alpha = baseStyle.span.foreground.alpha()
    val span = baseStyle.span
    val fontSize = span.fontSize
    val paragraph = baseStyle.paragraph
    val textAlign = paragraph.textAlign
    val platform = baseStyle.platform
    // With no platform style there is no platform span or paragraph style, and both stay null.
    val platformSpan = if (platform != null) platform.spanStyle else null
    val foreground = Foregrounds.from(source, alpha)
    val fontWeight = span.fontWeight
    val fontStyle = span.fontStyle
    val fontSynthesis = span.fontSynthesis
    val fontFamily = span.fontFamily
    val featureSettings = span.featureSettings
    val letterSpacing = span.letterSpacing
    val baselineShift = span.baselineShift
    val geometricTransform = span.geometricTransform
    val localeList = span.localeList
    val background = span.background
    val decoration = span.decoration
    val shadow = span.shadow
    val drawStyle = span.drawStyle
    // Every span field except the foreground is copied from `baseStyle` unchanged.
    val newSpan = SpanSpec(
        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings,
        letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow,
        platformSpan, drawStyle
    )
    val platformParagraph = if (platform != null) platform.paragraphStyle else null
    val textDirection = paragraph.textDirection
    val lineHeight = paragraph.lineHeight
    val indent = paragraph.indent
    val lineHeightStyle = paragraph.lineHeightStyle
    val lineBreak = paragraph.lineBreak
    val hyphens = paragraph.hyphens
    val motion = paragraph.motion
    // The paragraph is rebuilt field by field, with only the platform paragraph style taken from
    // `platform`.
    val newParagraph = ParagraphSpec(
        textAlign, textDirection, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak,
        hyphens, motion
    )
    return TextStyleSpec(newSpan, newParagraph, platform)
}

fun C(
    onUpload: PhotoUploader,
    photoCount: Int?,
    navController: AppNavController,
    cacheKey: String,
    isUploading: Boolean,
    composer: UiComposer
): PhotoPickState {
    // The value is compared with `ComposerConstants.EMPTY`, so `PickerDialogState` is built only
    // on the first pass and shared with the callbacks below.
    var dialogValue = com.mapbox.maps.extension.style.layers.a_2.j(-825968216, -1629525476, composer)
    val empty = ComposerConstants.EMPTY
    if (dialogValue === empty) {
        dialogValue = PickerDialogState()
        composer.updateRememberedValue(dialogValue)
    }
    val showDialog = dialogValue as PickerDialogState
    composer.endGroup(false)
    // The gallery result callback gets the upload handler, cache key, navigation, upload flag,
    // photo count and dialog state.
    val galleryLauncher = Launchers.rememberLauncher(
        PickMediaContract(),
        GalleryResultCallback(onUpload, cacheKey, navController, isUploading, photoCount, showDialog),
        composer
    )
    // `fileLauncher` must exist before `cameraLauncher`, because the camera callback takes it as
    // an argument.
    val fileLauncher = Launchers.rememberLauncher(
        ResultContract(5),
        FileResultCallback(onUpload, cacheKey, navController, isUploading, photoCount, 0),
        composer
    )
    val cameraLauncher = Launchers.rememberLauncher(
        ResultContract(3),
        CameraLaunchCallback(showDialog, fileLauncher, onUpload, cacheKey, 3),
        composer
    )
    // The pick state is built once. Later passes return the same object with the launchers and
    // dialog state from the first composition, even when the arguments change.
    composer.startReplaceableGroup(-1629523871)
    var stateValue = composer.rememberedValue()
    if (stateValue === empty) {
        stateValue = PhotoPickState(cameraLauncher, galleryLauncher, fileLauncher, showDialog)
        composer.updateRememberedValue(stateValue)
    }
    val state = stateValue as PhotoPickState
    composer.endGroup(false)
    // Two closes: one for the group started just above and one that balances the group in which
    // the dialog state was remembered.
    composer.endGroup(false)
    return state
}

fun c(state: PhotoPickState, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(468476417)
    // 0xb keeps bit 0 and the state's slot bits 1 and 3; 2 means the state compared unchanged and
    // no forced run was asked for.
    if ((changed and 0xb) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else if (state.dialog.visible.value as Boolean) {
        // `PickAction` kinds 0, 1 and 2 become dismiss, first action and second action, all bound
        // to the same state.
        d(
            Modifiers.systemPadding(EmptyModifier.INSTANCE),
            PickAction(state, 0),
            PickAction(state, 1),
            PickAction(state, 2),
            composer,
            0
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PhotoPickRestart(state, changed, 9)
    }
}

fun d(
    modifier: UiModifier,
    onDismiss: PickAction,
    onFirstAction: PickAction,
    onSecondAction: PickAction,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-654445667)
    // All four arguments are always compared here, whatever the caller's bits say, and OR-ed into
    // `changed`.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changedInstance(onDismiss)) 32 else 16) or
        (if (composer.changedInstance(onFirstAction)) 256 else 128) or
        (if (composer.changedInstance(onSecondAction)) 2048 else 1024)
    // 1170 is 2+16+128+1024, so all four slots must be unchanged to skip.
    if ((dirty and 0x16db) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val sheetModifier = Modifiers.systemPadding(modifier).then(androidx.compose.foundation.layout.c.a)
        composer.startReplaceableGroup(1596175702)
        val insets = Insets.current(composer)
        composer.endGroup(false)
        // The sheet's body is a keyed composable lambda holding both actions; `onDismiss` goes
        // straight to the sheet instead.
        val content = ComposableLambdas.create(composer, 1319444728, PickerDialogContent(onFirstAction, 4, onSecondAction))
        // `(dirty shr 3) and 0xe` shifts `onDismiss`'s slot into slot 1, matching its first
        // position in `sheet`.
        ModalSheets.sheet(
            onDismiss, sheetModifier, null, null, 0L, 0L, 0.0f, 0L, null, insets.safeArea, content, composer,
            ((dirty shr 3) and 0xe) or 0x6000000, 252
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PickerDialogRestart(modifier, onDismiss, onFirstAction, onSecondAction, changed, 6)
    }
}

/**
 * There is no skip test, so every recomposition calls `NavHosts.host` again with the same graph
 * and start destination.
 */
fun b(navController: AppNavController, graph: NavGraphSpec, startDestination: Int, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-96506409)
    // `false` and 3080 are passed through unchanged; this function does not use the caller's
    // `changed` here.
    NavHosts.host(navController, startDestination, graph, false, composer, 3080)
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = NavHostRestart(navController, graph, startDestination, changed, 6)
    }
}

/**
 * Like `b`, this function has no skip test: its body runs on every recomposition.
 */
fun f(navController: AppNavController, viewModel: HomeViewModel, showProfileButton: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1016324031)
    val paddingLocal = AppLocals.contentPadding
    val padding = composer.consume(paddingLocal) as PaddingSpec
    val permissionState = PermissionStates.remember(viewModel.permissions, composer)
    // The current user is read from the view model's collected `Data`, and `userId` falls back to
    // -1 when there is none.
    val user = (RuntimeHelpers.collectAsState(viewModel.currentUser, composer).value as Data<*>).value as UserMeV2?
    val userId = if (user != null) user.id else -1
    // A scope holder is created only when nothing is remembered yet, so the menu callback keeps
    // one coroutine scope across recompositions.
    val scopeValue = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
    val empty = ComposerConstants.EMPTY
    val scopeHolder = if (scopeValue === empty) {
        SharedHelpers.createScopeHolder(RuntimeHelpers.effectContext(composer), composer)
    } else {
        scopeValue
    }
    composer.endGroup(false)
    val coroutineScope = (scopeHolder as ScopeHolder).scope
    // Menu visibility starts out false and lives in remembered state, so toggling it recomposes
    // the readers below.
    var menuValue = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, 185409564)
    if (menuValue === empty) {
        menuValue = RuntimeHelpers.mutableStateOf(false, StatePolicy.STRUCTURAL)
        composer.updateRememberedValue(menuValue)
    }
    val menuVisible: ObservableState = menuValue as MutableStateHolder
    composer.endGroup(false)
    // The overlay state is remembered from the current visibility and a toggle callback that
    // shares `menuVisible` with the menu below.
    val overlayState = ComposeResources.rememberOverlay(
        menuVisible.value as Boolean,
        MenuToggleCallback(coroutineScope, viewModel, menuVisible, 24),
        composer,
        0
    )
    val unitValue = UnitValue.INSTANCE
    // `HomeEffect` is given the view model and the remembered permission state, with
    // `UnitValue.INSTANCE` passed alongside.
    RuntimeHelpers.launchedEffect(composer, HomeEffect(viewModel, permissionState, null), unitValue)
    val emptyModifier = EmptyModifier.INSTANCE
    val fillElement: FillElement = androidx.compose.foundation.layout.c.b
    // A box node is emitted by hand, in the same sequence as the row in `i`.
    composer.startReplaceableGroup(733328855)
    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxDefault, false, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val factory = NodeOps.CONSTRUCTOR
    val content = Layouts.materializer(fillElement)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    RuntimeHelpers.applySetter(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
    RuntimeHelpers.applySetter(composer, NodeOps.SET_LOCAL_MAP, localMap)
    val setKeyHash = NodeOps.SET_KEY_HASH
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, content, UpdaterScope(composer), composer, 2058660585)
    val boxScope = androidx.compose.foundation.layout.b.a
    // The map takes the overlay-aware modifier, the content padding and a content object bound to
    // the permissions, view model and navigation.
    MapViews.map(
        ModifierBridge.withOverlay(emptyModifier, overlayState), null, padding, null, null, null, false,
        HomeMapContent(permissionState, viewModel, navController), composer, 0, 250
    )
    // The replaceable group wraps the optional button, so the slots after it line up whether or
    // not the button is shown.
    composer.startReplaceableGroup(854270038)
    if (showProfileButton) {
        val icon = ComposeResources.painter(2131231019, composer)
        val description = ScreenScaffolds.string(2131886255, composer)
        // The bottom content padding is read again and passed into the button's modifier chain
        // along with the 56f size argument.
        val sized = androidx.compose.foundation.layout.c.m(
            boxScope.b(
                androidx.compose.foundation.layout.a_2.n(
                    emptyModifier, 0.0f, 0.0f, 0.0f,
                    (composer.consume(paddingLocal) as PaddingSpec).bottomPadding(), 7
                ),
                Alignments.buttonAlignment
            ),
            56f
        )
        val shape = CornerShapes.ROUND
        val clipped = Modifiers.clip(sized, shape)
        val paletteLocal = PaletteLocals.LOCAL
        // The click opens the profile of `userId`, which is -1 when no user is loaded.
        val buttonModifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.a_2.b(clipped, (composer.consume(paletteLocal) as ColorPalette).surface(), shape),
                false,
                ProfileClick(navController, userId, 7),
                7
            ),
            10f
        )
        val tint = (composer.consume(paletteLocal) as ColorPalette).onSurface()
        // From API 29 the tint filter uses `BlendFilterFactory`; below that it falls back to a
        // `PorterDuffColorFilter` built from the tint's ARGB and blend mode 5.
        Images.image(
            icon, description, buttonModifier, null, null, 0.0f,
            TintFilter(
                tint, 5,
                if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.INSTANCE.create(tint, 5)
                else PorterDuffColorFilter(ColorMappings.toArgb(tint), ColorMappings.toBlendMode(5))
            ),
            composer, 8, 56
        )
    }
    composer.endGroup(false)
    // The menu reads the same visibility state as the overlay, so both change together.
    OverlayMenu.menu(menuVisible.value as Boolean, overlayState, boxScope.b(emptyModifier, Alignments.menuAlignment), composer, 64)
    // Closes the box's node and groups and returns the restart scope, which may be null.
    val scope = GroupSequences.endBoxAndRestart(composer, false, true, false, false)
    if (scope != null) {
        scope.block = HomeScreenRestart(changed, 4, navController, viewModel, showProfileButton)
    }
}

