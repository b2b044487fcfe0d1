// Second copies of library code (see README): camera-camera2's FlashAvailabilityChecker.isFlashAvailable, hilt's HiltViewModelFactory.createInternal, foundation's LazyListMeasuredItemProvider.getAndMeasure.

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
 */
fun A(cameraInfo: CameraInfoHolder): Boolean {
    // The fallback result when the key is missing. Because it is false, every path that does not
    // read a real value from the characteristics returns false.
    val z = false
    // Nullable because the lookup can give null when the key is absent. The try assigns it or the
    // catch sets it to false, so it is always set before the null check below.
    var b1: Boolean?
    try {
        // Some devices throw BufferUnderflowException when reading this key. That case is reported
        // as no flash.
        val key: CameraCharacteristics.Key<Boolean> = CameraCharacteristics.FLASH_INFO_AVAILABLE
        // Only BufferUnderflowException is caught. If the characteristics are not a
        // CharacteristicsCompat, the ClassCastException leaves this function uncaught. A stored
        // true or false passes straight through to the return.
        b1 = (cameraInfo.characteristics as CharacteristicsCompat).get(key) as Boolean?
    } catch (e1: BufferUnderflowException) {
        // Devices listed in the quirk registry get a warning, while any other device logs an error
        // with the exception. Both paths end with false.
        if (DeviceQuirks.registry.find(FlashAvailabilityQuirk::class.java) != null) {
            // The API level fills the %d in the message, next to manufacturer and model.
            val integer = Build.VERSION.SDK_INT
            // Known devices log a warning with no exception attached, because the failure is
            // expected there.
            Logger.logWarning(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, integer
                )
            )
        } else {
            // Read the same way as in the warning path, so both messages report the same three
            // device fields.
            val integer = Build.VERSION.SDK_INT
            // Unlike the warning path, the caught exception is passed along, so its cause is
            // logged with the message.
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
    // True only when no exception was thrown and the lookup returned null. After an exception b1
    // is already false, so a device that throws never logs this notice as well.
    if (b1 == null) {
        // Logging is the only side effect here. Execution continues to the return, which turns the
        // null into false.
        Logger.logNotice(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
        )
    }
    // A missing key gives null, which falls back to false.
    return b1 ?: z
}

/**
 * Reads the activity's factory entry point and builds an InjectingFactory from three things: its
 * view-model keys, the given delegateFactory (handed over unchanged), and a component builder made
 * from the entry point's singleton and activity components.
 */
fun u(activity: BaseActivity, delegateFactory: e0_2): InjectingFactory {
    // The entry point must be an ActivityEntryPointImpl. Any other implementation throws
    // ClassCastException.
    val entryPoint = EntryPointAccess.get(FactoryEntryPoint::class.java, activity) as FactoryEntryPoint as ActivityEntryPointImpl
    // The keys, the activity component and the singleton component all come from the same entry
    // point instance, so the factory and its builder share one activity's components.
    val keys = entryPoint.viewModelKeys()
    val activityComponent = entryPoint.activityComponent
    val singletonComponent = entryPoint.singletonComponent
    // The argument order is singleton component, then 1, then activity component.
    val componentBuilder = ViewModelComponentBuilder(singletonComponent, 1, activityComponent)
    // The factory's constructor takes its three inputs in this order: keys, delegate factory,
    // component builder.
    return InjectingFactory(keys, delegateFactory, componentBuilder)
}

/**
 * Measures the item at index and wraps it. It does no placement itself. Offset, animator, both
 * alignments (either may be null), layout direction, reverseLayout and lane go to MeasuredItem
 * unchanged, so MeasuredItem applies them later.
 */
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
    // The key comes from the item provider for the same index that is measured on the next line.
    // This keeps the item's identity and its placeables matched, for example index 3 gives key 3's
    // item and the placeables measured for index 3.
    val key = itemProvider.keyFor(index)
    // Measures with the caller's constraints. The resulting placeables become the item's content,
    // and this call sits before the MeasuredItem is built.
    val placeables = measurer.measure(constraints, index)
    return MeasuredItem(
        index, lane, placeables, offset, key, animator, horizontalAlignment, verticalAlignment,
        layoutDirection, reverseLayout
    )
}
