/*
 * Packs many Compose content callbacks into one two-argument function class. Each instance holds a
 * captured value, an extra value and a selector, and invoke routes the composer and flags pair to
 * the branch that selector names. Most branches cast captured and extra to the types their screen
 * or widget takes, then call it with the composer and a flags value. Several branches first test
 * the incoming flags and call skipToGroupEnd instead when nothing changed and the composer is
 * skipping. One branch fills an array slot instead of composing, and one builds a layout node by
 * hand between matched group and node calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import app.common.CommonUi
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.ValueState
import app.context.ElementArray
import app.context.ElementParam
import app.core.BarAction
import app.core.NavigationHelpers
import app.detail.DetailScreens
import app.forms.MapConfig
import app.foundation.BoxLayout
import app.foundation.ContentPadding
import app.foundation.Insets
import app.foundation.LayoutDefaults
import app.game.ui.ActionDispatcher
import app.game.ui.CreateGroupViewModel
import app.game.ui.GroupsScreenKt
import app.game.ui.GroupsViewModel
import app.debug.DetailViewModel
import app.debug.HomeViewModel
import app.layout.LayoutNodes
import app.maps.ScreenParts
import app.measure.LayoutPolicy
import app.modifier.ModifierChains
import app.navigation2.NavController
import app.node.NodeSetters
import app.platform.CompositionLocals
import app.platform.ViewSettings
import app.profile.ui.ProfileUiHelpers
import app.profiles.follow.ProfilesToFollowViewModel
import app.resources.StringResources
import app.semantics.Semantics
import app.ui2.SettingsScaffold
import app.text.TextUtils
import app.topbar.TopBarHelper
import app.ui.BoxAlignment
import app.functional.Modifier
import app.ui.ModifierRoot
import app.ui.screens.UiHelpers
import app.toolbar.TopBarComposables
import app.unit.ArrangementHolder
import app.unit.Density
import app.updater.UpdaterHelpers
import app.vector.CmpConfig
import app.vector.ImageArgsMap
import com.google.android.gms.maps.model.LatLng
import app.profile.ui.Data
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.compose.isSkipping
import app.profile.ui.dataScreen
import app.profile.ui.homeScreen
import app.ui.screens.filePreview
import runtime.end
import app.compose.reusing
import app.forms.options
import app.compose.runComposable
import androidx.navigation.NavHostController
import app.game.launch.GameDetailScreens
import app.main.NavigationScreen
import app.core.dataContent
import app.state.SystemBarsController
import app.chips.ChipGroupState
import app.dropdown.DropdownState
import app.lambda.ComposableContent
import app.profile.screen.ShareHelper

/** Two-argument lambda; [selector] picks which captured call runs. */
class ComposeLambda(
    val captured: Any?,
    val selector: Int,
    val extra: Any?
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Any?, Any?, Unit> {

    /**
     * Builds the selector-4 instance used by invoke4. The click callback must be a Lambda
     * subclass, because it is cast to Lambda here and cast again when invoke4 runs.
     */
    constructor(modifier: Modifier, onClick: kotlin.jvm.functions.Function0<Unit>, changed: Int) :
        this(modifier, 4, onClick as Lambda<*>)

    /**
     * Builds the selector-9 instance; invoke9 later passes this location and click callback to
     * locationItem.
     */
    constructor(location: LatLng, onClick: kotlin.jvm.functions.Function0<Unit>, padding: ContentPadding, changed: Int) :
        this(location, 9, onClick)

    /**
     * The argument order differs from the primary constructor: selector comes last, after changed.
     * Both are Ints, so swapping them still compiles but silently picks another branch.
     */
    constructor(captured: Any?, extra: Any?, changed: Int, selector: Int) : this(captured, selector, extra)

    /**
     * Each selector maps to its own invokeN; the selectors left out stand in ComposeLambdaLibrary
     * (see README), and any other value throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        // In every branch but 17, p1 arrives as the composer and p2 as the changed flags; in
        // branch 17, p1 is Unit and p2 is an element to store.
        when (selector) {
            1 -> invoke1(p1, p2)
            3 -> invoke3(p1, p2)
            4 -> invoke4(p1, p2)
            5 -> invoke5(p1, p2)
            6 -> invoke6(p1, p2)
            8 -> invoke8(p1, p2)
            9 -> invoke9(p1, p2)
            10 -> invoke10(p1, p2)
            11 -> invoke11(p1, p2)
            13 -> invoke13(p1, p2)
            14 -> invoke14(p1, p2)
            17 -> invoke17(p1, p2)
            18 -> invoke18(p1, p2)
            19 -> invoke19(p1, p2)
            20 -> invoke20(p1, p2)
            21 -> invoke21(p1, p2)
            22 -> invoke22(p1, p2)
            23 -> invoke23(p1, p2)
            24 -> invoke24(p1, p2)
            25 -> invoke25(p1, p2)
            26 -> invoke26(p1, p2)
            27 -> invoke27(p1, p2)
            28 -> invoke28(p1, p2)
            else -> throw IllegalArgumentException("No case $selector in ComposeLambda; the others stand in ComposeLambdaLibrary")
        }
    }

    private fun invoke14(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        // The group is skipped only when both tests hold: the flags masked with 11 equal 2, and
        // the composer is skipping. For example, flags 2 while skipping go to skipToGroupEnd.
        // Flags 3, or flags 2 while not skipping, compose the content again.
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            val content = extra as ComposableContent
            ScreenParts.scopedContent(captured as DropdownState, content, composer, 56)
        } else composer.skipToGroupEnd()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke13(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // This branch has no skip test, so chips is called on every invocation, with flags that
        // updateChangedFlags derives from a constant.
        val eventKey = ComposerUtils.updateChangedFlags(65)
        // The List cast is unchecked at element level, so a list holding non-String items fails
        // only where chips reads them.
        StringResources.chips(captured as ChipGroupState, extra as List<String>, composer, eventKey)
    }

    private fun invoke28(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            // The back action calls popBackStackSafely on the captured controller. The title comes
            // from a formatted string resource whose single argument is the size of the extra
            // list; for example, a list of 3 items formats it with 3.
            TopBarComposables.topBar(null, ActionDispatcher(0, captured as NavController, NavigationHelpers::class.java, "popBackStackSafely", "popBackStackSafely(Landroidx/navigation/NavHostController;)V", 1, 10), StringResources.formattedStringResource(2131886282, arrayOf<Any>((extra as List<*>).size), composer), 0, 0L, null, null, false, composer, 0, 249)
        } else composer.skipToGroupEnd()
    }

    private fun invoke27(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            // Uses the same back action as invoke28, but with a plain string title, an icon
            // resource, and extra as the optional bar action, which may be null.
            TopBarComposables.topBar(null, ActionDispatcher(0, captured as NavController, NavigationHelpers::class.java, "popBackStackSafely", "popBackStackSafely(Landroidx/navigation/NavHostController;)V", 1, 9), StringResources.stringResource(2131886765, composer), 0, 0L, 2131231032, extra as BarAction?, false, composer, 0, 153)
        } else composer.skipToGroupEnd()
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke26(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(9)
        // Both casts sit inside the block, so a wrong captured or extra type fails only when
        // runComposable runs it, not when this branch is entered.
        runComposable(composer, eventKey) { SettingsScaffold(captured as NavHostController, extra as () -> Unit) }
    }

    private fun invoke25(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(73)
        // Follows the same pattern as the other screen branches: captured becomes the nav
        // controller, extra the screen's view model, and the flags come from
        // updateChangedFlags(73).
        GroupsScreenKt.groupsScreen(captured as NavController, extra as GroupsViewModel, composer, eventKey)
    }

    private fun invoke24(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(73)
        TopBarHelper.createGroupContent(captured as NavController, extra as CreateGroupViewModel, composer, eventKey)
    }

    private fun invoke22(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(73)
        CommonUi.profilesToFollowScreen(captured as NavController, extra as ProfilesToFollowViewModel, composer, eventKey)
    }

    private fun invoke21(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            // The cast to Map checks neither key nor value types; those are left to renderGroup.
            CmpConfig.renderGroup(captured as ImageArgsMap, extra as Map<*, *>, composer, 64)
        } else composer.skipToGroupEnd()
    }

    private fun invoke20(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(9)
        DetailScreens.detailScreen(captured as NavController, extra as DetailViewModel, composer, eventKey)
    }

    private fun invoke19(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(73)
        ProfileUiHelpers.dataScreen(captured as NavController, extra as Data, composer, eventKey)
    }

    private fun invoke18(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(73)
        ProfileUiHelpers.homeScreen(captured as NavController, extra as HomeViewModel, composer, eventKey)
    }

    /** Stores the element at the next index of the captured array. */
    @Suppress("UNCHECKED_CAST")
    private fun invoke17(p1: Any?, p2: Any?): Unit {
        // Unlike the other branches, p1 is cast to Unit rather than a composer, and nothing is
        // composed.
        p1 as Unit
        val element = p2 as ElementParam
        // The shared IntRef counter is read and then incremented, so successive calls fill slots
        // 0, 1, 2 in order. Once the counter reaches the array length, the store throws
        // ArrayIndexOutOfBoundsException, after the counter has already advanced.
        val index = (extra as Ref.IntRef).element++
        (captured as Array<ElementArray?>)[index] = element
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke11(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(49)
        // Both captured and extra must be no-argument callbacks, and they reach actionRow in that
        // order.
        GameDetailScreens.actionRow(captured as kotlin.jvm.functions.Function0<Unit>, extra as kotlin.jvm.functions.Function0<Unit>, composer, eventKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke9(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(449)
        val onClick = extra as kotlin.jvm.functions.Function0<Unit>
        ScreenParts.locationItem(captured as LatLng, onClick, composer, eventKey)
    }

    private fun invoke8(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            // A required option marks the label. When options.required is true, the extra title
            // and "*" pass through TextUtils.concat; otherwise the title is shown unchanged.
            val supportsAt = (captured as MapConfig).options.required
            var title = extra as String
            if (supportsAt) title = TextUtils.concat(title, "*")
            Texts.text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else composer.skipToGroupEnd()
    }

    private fun invoke5(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(65)
        UiHelpers.filePreview(captured as Modifier, extra as File, composer, eventKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            // The modifier chain is built in order: semantics on the root modifier, then a
            // modifier lambda over the captured insets, then the CommonUi decoration.
            val semantics = Semantics.semantics(ModifierRoot.INSTANCE, false, SemanticsLambdas.DEFAULT_PROPERTIES)
            val defaultPolicy: LayoutPolicy = LayoutDefaults.DEFAULT
            val modifier = CommonUi.decorate(ModifierChains.attach(semantics, ModifierLambda(captured as Insets, 14)))
            // The groups and the node opened from here on are closed by the four end calls after
            // the content, so adding or removing a start call means adjusting those ends as well.
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayout.rememberMeasurePolicy(BoxAlignment.TOP_START, false, composer)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view settings are read from composition locals at each
            // pass and then written onto the node below.
            val density = composer.consume(CompositionLocals.LOCAL_DENSITY) as Density
            val layoutDirection = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as ArrangementHolder
            val viewSettings = composer.consume(CompositionLocals.LOCAL_VIEW_SETTINGS) as ViewSettings
            val factory = NodeSetters.CONSTRUCTOR
            val materialized = LayoutNodes.materializerOf(modifier)
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; on recomposition, the
            // existing node is reused.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            composer.reusing = false
            ComposerUtils.update(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
            ComposerUtils.update(composer, NodeSetters.SET_DENSITY, density)
            ComposerUtils.update(composer, NodeSetters.SET_LAYOUT_DIRECTION, layoutDirection)
            com.mapbox.maps.extension.style.layers.a_2.u(0, materialized, UpdaterHelpers.setAndWrap(composer, viewSettings, NodeSetters.SET_VIEW_SETTINGS, composer), composer, 2058660585)
            ((extra as ValueState).value as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(composer, 0)
            // The content just called is read from the ValueState value on each pass and given
            // flags 0. These four ends follow it, so it composes inside the node and groups opened
            // above; keep them in this order.
            composer.end(false)
            composer.end(true)
            composer.end(false)
            composer.end(false)
        } else composer.skipToGroupEnd()
    }

    private fun invoke23(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(513)
        com.bumptech.glide.d_2.d(captured as GroupScreenState, extra as CreateGroupViewModel, composer, eventKey)
    }

    private fun invoke3(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(9)
        NavigationScreen.content(captured as NavController, extra as SystemBarsController, composer, eventKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke6(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(73)
        // extra is the content callback that takes the data, the composer and flags, and
        // dataContent receives it together with the captured data.
        NavigationHelpers.dataContent(captured as Data, extra as kotlin.jvm.functions.Function3<Data, Composer, Int, Unit>, composer, eventKey)
    }

    private fun invoke10(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(65)
        android.support.v4.media.session.b.g(captured as Modifier, extra as ShareHelper, composer, eventKey)
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke4(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val eventKey = ComposerUtils.updateChangedFlags(385)
        // The selector-4 constructor stores extra as a Lambda, so this cast succeeds on that path.
        // An instance built through another constructor with a non-Lambda extra fails here.
        val onClick = extra as Lambda<*>
        com.bumptech.glide.d_2.a(captured as Modifier, onClick as kotlin.jvm.functions.Function0<Unit>, composer, eventKey)
    }
}
