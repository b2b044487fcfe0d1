
package com.bumptech.glide

import activities.BaseActivity
import activityresult.Launchers
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.PorterDuffColorFilter
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.e0_2
import base.UnitValue
import brushes.Gradients
import callbacks.PickerDialogRestart
import callbacks.ScreenRestart
import cameracompat.CharacteristicsCompat
import clicks.ProfileClick
import collections.ArrayHelpers
import collections.EmptyEntries
import collections.EmptyItems
import collections.IterableHelpers
import composables.Images
import composables.NavHosts
import contracts.ResultContract
import cz.ixderen.argame.ui.content.ar.ArDebugLayout
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Settings
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import darkmode.DarkTheme
import dialogcontent.PickerDialogContent
import direction.LayoutDirectionValue
import display.DisplayUnits
import entrypoints.ActivityEntryPointImpl
import fonts.FontStyles
import fonts.Weight
import functions.Action
import functions.SingleArgFunction
import functions.TwoArgFunction
import glue.ModifierBridge
import glue.ViewModelComponentBuilder
import graphics.BlendFilterFactory
import graphics.ColorMappings
import graphics.ColorSource
import graphics.ColorValue
import graphics.SolidSource
import graphics.TintFilter
import graphs.NavGraphSpec
import helpers.SignatureReader
import home.HomeEffect
import home.HomeMapContent
import homestate.HomeViewModel
import injection.EntryPointAccess
import lambdas.ComposableLambdas
import layout.Layouts
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.Insets
import layouts.PaddingSpec
import layouts.RowPolicies
import lazyitems.ItemProvider
import lazyitems.MeasuredItem
import lazylayout.PlacementAnimator
import lazymeasure.NavHostRestart
import lazymeasure.PlaceableMeasurer
import locals.AppLocals
import locals.PhotoUploader
import logging.Logger
import maps.MapViews
import material.CameraLaunchCallback
import material.ColorPalette
import material.IconViews
import material.MaterialTexts
import material.MenuToggleCallback
import material.ModalSheets
import material.PaletteLocals
import modifiers.Modifiers
import navigation.AppNavController
import navigation.TrackedEntry
import nodes.NodeOps
import outlined.SharedHelpers
import overlay.GroupSequences
import overlay.HomeScreenRestart
import overlay.OverlayMenu
import overlay.PhotoPickRestart
import permissions.PermissionStates
import photopick.FileResultCallback
import photopick.GalleryResultCallback
import photopick.PhotoPickState
import photopick.PickAction
import photopick.PickerDialogState
import pickers.PickMediaContract
import place.PlaceContent
import place.PlaceViewModel
import quirks.DeviceQuirks
import quirks.FlashAvailabilityQuirk
import recycler.ListLayoutManager
import recycler.ScrollState
import resources.ComposeResources
import runtime.ComposerConstants
import runtime.MutableStateHolder
import runtime.ObservableState
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.StatePolicy
import runtime.UiComposer
import runtime.UpdaterScope
import screens.ScreenScaffolds
import shapes.CornerShapes
import spacers.Spacers
import strings.StringBuilders
import styledtext.ComposableRestart
import styledtext.StyleUpdateEffect
import support.CameraInfoHolder
import support.FontRequestSpec
import app.state.SystemBarsController
import text.ParagraphSpec
import text.SpanSpec
import text.TextStyleSpec
import textstyle.Foregrounds
import texts.PlainText
import theme.AppColors
import theme.AppTextStyles
import theme.Dimens
import track.TrackContent
import track.TrackViewModel
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.UiModifier
import ui.VerticalAlignment
import viewmodels.FactoryEntryPoint
import viewmodels.InjectingFactory
import widgets.EdgeHelper
import widgets.EmojiFontConfig
import widgets.EmojiFontLoader
import widgets.SignatureReaderApi28
import java.nio.BufferUnderflowException
import java.util.Collections

import runtime.block
import runtime.changedInt
import runtime.currentLocalMap
import runtime.endGroup
import runtime.isSkipping

/*
 * The members of facade c (com/bumptech/glide/AppUiScreens.kt) that are left out of the build (see
 * build-excludes.txt and the README):
 * - A copies CameraX camera2's internal flash availability check (its internal
 *   CameraCharacteristicsCompat, DeviceQuirks and FlashAvailabilityQuirk); CameraX is not in the build.
 * - u builds Hilt's internal view-model factory, taking its entry point as HiltViewModelFactory's
 *   package-private ActivityCreatorEntryPoint (and
 *   ViewModelComponentBuilder, in dagger.hilt.android.internal).
 * - v builds foundation's internal lazy list measured item (LazyListMeasuredItem, its internal
 *   item provider and placement animator).
 * - f is a map page, not built yet: its map content (HomeMapContent) and overlay menu
 *   (OverlayMenu.menu) are still to be written from this caller, over a view model
 *   (permissions, currentUser) that matches no built one.
 */
fun A(cameraInfo: CameraInfoHolder): Boolean {
    val z = false
    var b1: Boolean?
    try {
        // Some devices throw BufferUnderflowException when reading this key. That case is reported
        // as no flash.
        val key: CameraCharacteristics.Key<Boolean> = CameraCharacteristics.FLASH_INFO_AVAILABLE
        b1 = (cameraInfo.characteristics as CharacteristicsCompat).get(key) as Boolean?
    } catch (e1: BufferUnderflowException) {
        // Devices listed in the quirk registry get a warning, while any other device logs an error
        // with the exception. Both paths end with false.
        if (DeviceQuirks.registry.find(FlashAvailabilityQuirk::class.java) != null) {
            val integer = Build.VERSION.SDK_INT
            Logger.logWarning(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, integer
                )
            )
        } else {
            val integer = Build.VERSION.SDK_INT
            Logger.logErrorWithCause(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, integer
                ),
                e1
            )
        }
        // Setting false here keeps the missing-key notice below from firing after an exception.
        b1 = false
    }
    if (b1 == null) {
        Logger.logNotice(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
        )
    }
    // A missing key gives null, which falls back to false.
    return b1 ?: z
}

fun f(navController: AppNavController, viewModel: HomeViewModel, showProfileButton: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1016324031)
    val paddingLocal = AppLocals.contentPadding
    val padding = composer.consume(paddingLocal) as PaddingSpec
    val permissionState = PermissionStates.remember(viewModel.permissions, composer)
    // With no loaded user, the profile click receives id -1.
    val user = (RuntimeHelpers.collectAsState(viewModel.currentUser, composer).value as Data<*>).value as UserMeV2?
    val userId = if (user != null) user.id else -1
    val scopeValue = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
    val empty = ComposerConstants.EMPTY
    val scopeHolder = if (scopeValue === empty) {
        SharedHelpers.createScopeHolder(RuntimeHelpers.effectContext(composer), composer)
    } else {
        scopeValue
    }
    composer.endGroup(false)
    val coroutineScope = (scopeHolder as ScopeHolder).scope
    var menuValue = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, 185409564)
    if (menuValue === empty) {
        menuValue = RuntimeHelpers.mutableStateOf(false, StatePolicy.STRUCTURAL)
        composer.updateRememberedValue(menuValue)
    }
    val menuVisible: ObservableState = menuValue as MutableStateHolder
    composer.endGroup(false)
    val overlayState = ComposeResources.rememberOverlay(
        menuVisible.value as Boolean,
        MenuToggleCallback(coroutineScope, viewModel, menuVisible, 24),
        composer,
        0
    )
    val unitValue = UnitValue.INSTANCE
    // The key is the single UnitValue instance, so it is identical on every pass.
    RuntimeHelpers.launchedEffect(composer, HomeEffect(viewModel, permissionState, null), unitValue)
    val emptyModifier = EmptyModifier.INSTANCE
    val fillElement: FillElement = androidx.compose.foundation.layout.c.b
    composer.startReplaceableGroup(733328855)
    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxDefault, false, composer)
    composer.startReplaceableGroup(-1323940314)
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val factory = NodeOps.CONSTRUCTOR
    val content = Layouts.materializer(fillElement)
    composer.startReusableNode()
    // A node is created only while inserting. On later passes the existing node at this position
    // is reused.
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    RuntimeHelpers.applySetter(composer, NodeOps.SET_MEASURE_POLICY, measurePolicy)
    RuntimeHelpers.applySetter(composer, NodeOps.SET_LOCAL_MAP, localMap)
    val setKeyHash = NodeOps.SET_KEY_HASH
    // The key hash is written on insertion or when it differs from the remembered one, not on
    // every pass.
    if (composer.inserting || composer.rememberedValue() != keyHash) {
        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
    }
    com.mapbox.maps.extension.style.layers.a_2.u(0, content, UpdaterScope(composer), composer, 2058660585)
    val boxScope = androidx.compose.foundation.layout.b.a
    MapViews.map(
        ModifierBridge.withOverlay(emptyModifier, overlayState), null, padding, null, null, null, false,
        HomeMapContent(permissionState, viewModel, navController), composer, 0, 250
    )
    // This group opens and closes around the conditional button whether or not it shows. That
    // keeps the group structure after it the same on both branches.
    composer.startReplaceableGroup(854270038)
    if (showProfileButton) {
        val icon = ComposeResources.painter(2131231019, composer)
        val description = ScreenScaffolds.string(2131886255, composer)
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
    OverlayMenu.menu(menuVisible.value as Boolean, overlayState, boxScope.b(emptyModifier, Alignments.menuAlignment), composer, 64)
    val scope = GroupSequences.endBoxAndRestart(composer, false, true, false, false)
    if (scope != null) {
        scope.block = HomeScreenRestart(changed, 4, navController, viewModel, showProfileButton)
    }
}

fun u(activity: BaseActivity, delegateFactory: e0_2): InjectingFactory {
    // The entry point must be an ActivityEntryPointImpl. Any other implementation throws
    // ClassCastException.
    val entryPoint = EntryPointAccess.get(FactoryEntryPoint::class.java, activity) as FactoryEntryPoint as ActivityEntryPointImpl
    val keys = entryPoint.viewModelKeys()
    val activityComponent = entryPoint.activityComponent
    val singletonComponent = entryPoint.singletonComponent
    val componentBuilder = ViewModelComponentBuilder(singletonComponent, 1, activityComponent)
    return InjectingFactory(keys, delegateFactory, componentBuilder)
}

fun v(
    measurer: PlaceableMeasurer,
    index: Int,
    constraints: Long,
    itemProvider: ItemProvider,
    offset: Long,
    animator: PlacementAnimator,
    horizontalAlignment: HorizontalAlignment?,
    verticalAlignment: VerticalAlignment?,
    layoutDirection: LayoutDirectionValue,
    reverseLayout: Boolean,
    lane: Int
): MeasuredItem {
    val key = itemProvider.keyFor(index)
    val placeables = measurer.measure(constraints, index)
    return MeasuredItem(
        index, lane, placeables, offset, key, animator, horizontalAlignment, verticalAlignment,
        layoutDirection, reverseLayout
    )
}
