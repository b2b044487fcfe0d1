/*
 * Static helpers of five kinds: constraint arithmetic on packed Long constraints, component specs
 * that supply VersionInfo, a remembered NavController, and two crossfade composables. The
 * constraint helpers never touch the Long's bits directly. They read it through ConstraintBits and
 * build new values through CoreFactories or ConstraintPacking. crossfade turns its target into a
 * transition and hands that transition to crossfadeContent. crossfadeContent keeps a remembered
 * list of states and a map from each state to its content across recompositions. Every composable
 * here must close, in reverse order, each group it opens on the composer.
 */
package helpers

import actions.ResetAction
import activity.HostActivity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.FillElement
import animation.AnimSpec
import animation.AnimTransition
import animation.Transitions
import barsscreen.BarsScreenBody
import barsscreen.BarsScreenViewModel
import barsscreen.SystemBarsEffect
import collections.CollectionFunctions
import collections.EmptyItems
import components.ComponentDependency
import components.ComponentSpec
import components.ValueFactory
import contents.LabelKind
import contents.ListContent
import contents.RemovalCheck
import core.CoreFactories
import crossfade.CrossfadeBoxRestart
import crossfade.ShowDialogEffect
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.local.Settings
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import devoptions.DevOptionsBody
import devoptions.DevOptionsRestart
import devoptions.DevOptionsViewModel
import dialoganim.DialogAnimations
import events.EventsRestart
import events.EventsViewModel
import events.LoadEventsEffect
import fn.Callback0
import fn.Callback1
import fn.Callback2
import geometry.Bounds
import gridscreens.GridRestart
import grids.GridColumns
import hiltbridge.ViewModelFactoryBridge
import java.math.RoundingMode
import java.util.Arrays
import keys.EffectKey
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.LayoutFunctions
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.ContentPadding
import layouts.FixedPadding
import layouts.Insets
import layouts.RowLayouts
import layoutsupport.LayoutSupport
import lists.LazyLists
import locals.AppLocals
import material.Buttons
import material.CrossfadeRestart
import material.Scaffolds
import material.ScreenRestart
import material.Texts
import measure.MeasureMath
import navcreate.NavControllerFactory
import app.navigation2.NavController
import navigation.Navigator
import navigation.NavigatorProvider
import navigators.DialogNavigator
import navigators.GraphNavigator
import navigators.SaveStateFunction
import navigators.ScreenNavigator
import navrestore.NavRestoreFactory
import node.NodeOps
import platform.ContextLocals
import platform.UiLocals
import platforminfo.VersionInfo
import reflect.CallableRef
import refs.ApiSwitchAction
import refs.MethodRef
import results.ImmediateResult
import rows.RowRestart
import runtime.ComposerDefaults
import runtime.GridItemContent
import runtime.GroupComposer
import runtime.MutableValueState
import runtime.NodeUpdater
import runtime.RuntimeConstant
import runtime.RuntimeFunctions
import runtime.ValueState
import saveable.Savers
import saveablestate.SaveableState
import saving.StateSaver
import sizing.ConstraintPacking
import snapshots.SnapshotItems
import strings.StringFunctions
import systemui.SystemBarController
import textstyle.TextAlignment
import theme.AppColors
import theme.AppDimens
import theme.AppTypography
import themequery.ThemeQueries
import topbars.TopBarContent
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import uiutil.UiFunctions
import units.ConstraintBits
import units.ScreenDensity
import versions.VersionExtractor
import widgets.BodyContent
import widgets.DialogRestart
import widgets.ItemContent
import widgets.RestartAction

/**
 * The members of the ComposeHelpers facade that can't compile, left out of the build (see README):
 * second copies of library functions merged into the facade (javap): foundation's text
 * finalConstraints, ui-unit's constraint packing, foundation-layout's OrientationIndependentConstraints,
 * Constraints.copy, firebase-common's LibraryVersionComponent.fromContext and create,
 * navigation-compose's rememberNavController and animation's two Crossfade overloads.
 */
object ComposeHelpersLibrary {
    /**
     * Computes new constraints from the packed value minWidth. The max height is copied from the
     * input. The width is either the fixed width or the ceiling of recordedLayoutInformation
     * passed to d_2.r together with the min width and the chosen max width.
     */
    @JvmStatic
    fun boundedConstraints(minWidth: Long, includeLayoutInformation: Boolean, layoutDirection: Int, recordedLayoutInformation: Float): Long {
        val maxWidth2: Int
        // The max width becomes unbounded when the input width is unbounded. It also becomes
        // unbounded when layout information is excluded and layoutDirection does not match 2. For
        // example, includeLayoutInformation false with layoutDirection 1 gives Int.MAX_VALUE.
        maxWidth2 = if ((!includeLayoutInformation && !UiFunctions.sameValue(layoutDirection, 2)) || !ConstraintBits.hasBoundedWidth(
                minWidth
            )
        ) {
            Int.MAX_VALUE
        } else {
            ConstraintBits.maxWidth(minWidth)
        }
        // When the min width equals the chosen max, the width is fixed and the recorded width is
        // never consulted. For example, min and max of 200 give 200.
        return CoreFactories.constraintsWithDefaults(
            if (ConstraintBits.minWidth(minWidth) == maxWidth2) maxWidth2 else com.bumptech.glide.d_2.r(
                MeasureMath.ceilToInt(
                    recordedLayoutInformation
                ), ConstraintBits.minWidth(minWidth), maxWidth2
            ), ConstraintBits.maxHeight(minWidth), 5
        )
    }

    /**
     * Caps the height at 262142, then caps the width by a tier chosen from that capped height, so
     * a larger height leaves a smaller width cap. Example: maxHeight 100 leaves the width at up to
     * 262142, 40000 caps it at 32766, and 300000 caps the height at 262142 and the width at 8190.
     */
    @JvmStatic
    fun maxConstraints(maxHeight: Int, maxWidth: Int): Long {
        val max = Math.min(maxHeight, 262142)
        return ConstraintPacking.pack(
            max,
            if (max < 8191) Math.min(maxWidth, 262142) else if (max < 32767) Math.min(
                maxWidth,
                65534
            ) else if (max < 65535) Math.min(maxWidth, 32766) else Math.min(maxWidth, 8190)
        )
    }

    /**
     * Builds a spec of type 1 for VersionInfo whose factory comes from A5Factory.create with the
     * extractor and name. It also declares Context as a required dependency, which
     * createVersionComponent does not.
     */
    @JvmStatic
    fun createCacheComponent(name: String?, extractor: VersionExtractor?): ComponentSpec? {
        val builder = ComponentSpec.builder(VersionInfo::class.java)
        builder.type = 1
        builder.add(ComponentDependency.required(Context::class.java))
        builder.factory = A5Factory.create(extractor, name)
        return builder.build()
    }

    /**
     * Returns a NavController that rememberSaveable restores across recreation through
     * StateSaver's save and restore pair. The controller is created by NavControllerFactory only
     * when nothing is saved. The saveable is keyed on a copy of the navigators array, so later
     * writes to the caller's array do not reach it.
     */
    @JvmStatic
    fun rememberNavHost(navigators: Array<Navigator>, composer: GroupComposer): NavController {
        composer.startReplaceableGroup(-312215566)
        val context = composer.consume(ContextLocals.context) as Context
        val inputs = Arrays.copyOf(navigators, navigators.size)
        val save = SaveStateFunction.INSTANCE
        val restore = NavRestoreFactory(context, 1)
        val autoSaver = Savers.auto
        val navController = SaveableState.rememberSaveable(
            inputs,
            StateSaver(save, 16, restore),
            null,
            NavControllerFactory(context, 2),
            composer,
            4
        ) as NavController
        // Runs on every composition, not only when the controller is first created, so each
        // navigator passed is added again each time.
        for (navigator in navigators) {
            navController.navigatorProvider.addNavigator(navigator)
        }
        composer.endGroup(false)
        return navController
    }

    /**
     * Orientation 1 passes the bounds as they stand. Any other orientation passes the height
     * bounds where the width bounds go, and the reverse. For example, width 0..100 and height
     * 0..50 become width 0..50 and height 0..100.
     */
    @JvmStatic
    fun rotateConstraints(constraints: Long, orientation: Int): Long {
        return if (orientation == 1) {
            CoreFactories.constraints(ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
        } else {
            CoreFactories.constraints(ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints))
        }
    }

    /**
     * Composes one item per state still on screen inside a single box node. Each item's content
     * comes from a remembered map that is rebuilt only when the target state has no entry.
     */
    @JvmStatic
    fun crossfadeContent(
        transition: AnimTransition<Any?>,
        modifier: UiModifier,
        animationSpec: AnimSpec?,
        label: LabelKind?,
        content: ComposableBlock?,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(679005231)
        // 0xe, 0x70 and 0xe000 are the three-bit slots of the first, second and fifth parameters.
        // When a slot is zero the caller stated nothing, so the composer compares the value
        // itself.
        if ((changed and 0xe) == 0) {
            composer.changed(transition)
        }
        if ((changed and 0x70) == 0) {
            composer.changed(modifier)
        }
        if ((changed and 0xe000) == 0) {
            composer.changedInstance(content)
        }
        val defaultLabel = LabelKind.DEFAULT
        composer.startReplaceableGroup(-492369756)
        // rememberedValue returns ComposerDefaults.EMPTY only before anything is stored, so the
        // list is created and seeded once per call site.
        var rememberedItems = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (rememberedItems == empty) {
            val created = SnapshotItems<Any?>()
            rememberedItems = created
            // Seeding with the current state means the first composition shows that state alone.
            created.add(transition.currentState)
            composer.updateRememberedValue(rememberedItems)
        }
        composer.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        val currentItems = rememberedItems as SnapshotItems<Any?>
        composer.startReplaceableGroup(-492369756)
        var rememberedMap = composer.rememberedValue()
        if (rememberedMap == empty) {
            rememberedMap = LinkedHashMap<Any?, Any?>()
            composer.updateRememberedValue(rememberedMap)
        }
        composer.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        val contentMap = rememberedMap as MutableMap<Any?, Any?>
        val currentState = transition.currentState
        val targetState = transition.targetState
        // Once the transition settled, drop every item except the target
        if (currentState == targetState.value && (currentItems.size != 1 || currentItems.get(0) != targetState.value)) {
            // The removal check is remembered and replaced only when the transition itself
            // changes.
            composer.startReplaceableGroup(-928916520)
            val transitionChanged = composer.changed(transition)
            var rememberedCheck = composer.rememberedValue()
            if (transitionChanged || rememberedCheck == empty) {
                rememberedCheck = RemovalCheck(transition, 0)
                composer.updateRememberedValue(rememberedCheck)
            }
            val removalCheck = rememberedCheck as Callback1
            composer.endGroup(false)
            CollectionFunctions.removeAll(currentItems, removalCheck)
            // Clearing the map leaves the target without an entry, so the next block rebuilds the
            // content for the items that remain.
            contentMap.clear()
        }
        if (!contentMap.containsKey(targetState.value)) {
            // Linear search for the target among the items, with -1 standing for absent. For
            // example, items [A] and target B give -1, so B is appended and the list becomes [A,
            // B].
            val iterator = currentItems.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next() == targetState.value) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentItems.add(targetState.value)
            } else {
                currentItems.set(index, targetState.value)
            }
            // Every key gets a freshly remembered ItemContent built from the transition, the spec,
            // the key and the content, not just the new target.
            contentMap.clear()
            val size = currentItems.size
            for (i in 0 until size) {
                val key = currentItems.get(i)
                contentMap.put(key, ComposableBlocks.remember(composer, -1426421288, ItemContent(transition, animationSpec, key, content, 12)))
            }
        }
        composer.startReplaceableGroup(733328855)
        val policy = BoxLayouts.boxPolicy(Alignments.topStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val locals = composer.getCurrentCompositionLocalMap()
        val factory = NodeOps.factory
        val materialized = LayoutFunctions.materializerOf(modifier)
        composer.startReusableNode()
        // A new layout node is created only while inserting; otherwise the existing node is reused
        // and its measure policy and locals are set again.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        RuntimeFunctions.setNodeValue(composer, NodeOps.setMeasurePolicy, policy)
        RuntimeFunctions.setNodeValue(composer, NodeOps.setLocalMap, locals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is passed on only when the node is new or the hash differs from the
        // remembered one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, materialized, NodeUpdater(composer), composer, 2058660585)
        composer.startReplaceableGroup(-1621447954)
        val count = currentItems.size
        for (i in 0 until count) {
            val key = currentItems.get(i)
            // A movable group keyed by the state lets each item's composition follow its key when
            // items are removed or reordered.
            composer.startMovableGroup(-450541366, key)
            val itemContent = contentMap.get(key) as Callback2?
            if (itemContent != null) {
                itemContent.invoke(composer, 0)
            }
            composer.endGroup(false)
        }
        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, false, true, false)
        composer.endGroup(false)
        // The scope is null when nothing can trigger a restart; otherwise its update block
        // recomposes with the same arguments and changed bits.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CrossfadeBoxRestart(transition, modifier, animationSpec, defaultLabel, content, changed)
        }
    }

    /**
     * Creates a transition towards targetState and lets crossfadeContent draw it. Bit 2 of
     * defaults means no modifier was given, so EmptyModifier is used.
     */
    @JvmStatic
    fun crossfade(
        targetState: Any?,
        modifier: UiModifier,
        animationSpec: AnimSpec?,
        label: String?,
        content: ComposableBlock?,
        composer: GroupComposer,
        changed: Int,
        defaults: Int
    ) {
        var currentModifier = modifier
        composer.startRestartGroup(-310686752)
        val dirty: Int = if ((changed and 0xe) == 0) {
            (if (composer.changed(targetState)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        // Worked case: defaults 2, changed 0 and a changed target give dirty 4 and dirty2 0xc34.
        // The transition then gets (0xc34 and 0xe) or 0x30, which is 0x34, and the content gets
        // (0xc34 and 0x70) or 0x6200, which is 0x6230.
        val dirty2 = (if (modifierDefault != 0) dirty or 0x30 else dirty or (if (composer.changed(currentModifier)) 32 else 16)) or 0xc00
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.INSTANCE
        }
        crossfadeContent(
            Transitions.updateTransition(targetState, "Crossfade", composer, dirty2 and 0xe or 0x30, 0),
            currentModifier, animationSpec, null, content, composer, dirty2 and 0x70 or 0x6200
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes the caller's original changed and defaults bits, with the
            // modifier as resolved.
            scope.updateBlock = CrossfadeRestart(targetState, currentModifier, animationSpec, "Crossfade", content, changed, defaults)
        }
    }

    /**
     * Gives the same value as rotateConstraints for every orientation; each argument is chosen
     * separately here.
     */
    @JvmStatic
    fun orientedConstraints(constraints: Long, orientation: Int): Long {
        return CoreFactories.constraints(
            if (orientation == 1) ConstraintBits.minWidth(constraints) else ConstraintBits.minHeight(constraints),
            if (orientation == 1) ConstraintBits.maxWidth(constraints) else ConstraintBits.maxHeight(constraints),
            if (orientation == 1) ConstraintBits.minHeight(constraints) else ConstraintBits.minWidth(constraints),
            if (orientation == 1) ConstraintBits.maxHeight(constraints) else ConstraintBits.maxWidth(constraints)
        )
    }

    /**
     * minWidth always comes from the argument and maxHeight always from constraints. Bit 2 takes
     * maxWidth from constraints and bit 4 takes minHeight from constraints, otherwise minHeight is
     * 0. Example: defaults 6 keeps both from constraints.
     */
    @JvmStatic
    fun copyConstraints(minWidth: Int, maxWidth: Int, defaults: Int, constraints: Long): Long {
        return CoreFactories.constraints(
            minWidth,
            if ((defaults and 2) != 0) ConstraintBits.maxWidth(constraints) else maxWidth,
            if ((defaults and 4) != 0) ConstraintBits.minHeight(constraints) else 0,
            ConstraintBits.maxHeight(constraints)
        )
    }

    /**
     * Wraps a VersionInfo built from name and version in a ValueFactory. No dependency is
     * declared.
     */
    @JvmStatic
    fun createVersionComponent(name: String?, version: String?): ComponentSpec? {
        val versionInfo = VersionInfo(name, version)
        val builder = ComponentSpec.builder(VersionInfo::class.java)
        builder.type = 1
        builder.factory = ValueFactory(versionInfo)
        return builder.build()
    }

}
