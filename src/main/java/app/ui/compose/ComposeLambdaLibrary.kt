/*
 * Routes a two-argument call, by the selector fixed at construction, to one of seven bodies. Each
 * body casts p1, p2, captured and extra to the types it needs. The composable bodies (7, 12, 15
 * and the default) take p1 as the Composer and p2 as a number, and either run or skip to the group
 * end. Body 0 starts a coroutine, 2 writes two float states and a shared FloatRef, and 16 stores a
 * hint on one of two receivers. Any selector not listed, 4 and 10 included, falls through to the
 * default body, so its captured and extra must suit that body's casts.
 */
package app.ui.compose

import app.ui.callbacks2.ComposableScope
import app.chips.ChipGroupState
import app.common.CommonUi
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.SkippableUpdater
import app.compose.ValueState
import app.context.ElementArray
import app.context.ElementParam
import app.core.BarAction
import app.core.NavigationHelpers
import app.coroutines.Builders
import app.detail.DetailScreens
import app.dropdown.DropdownState
import app.forms.MapConfig
import app.foundation.BoxLayout
import app.foundation.ContentPadding
import app.foundation.Insets
import app.foundation.LayoutDefaults
import app.game.launch.GameDetailScreens
import app.game.ui.ActionDispatcher
import app.game.ui.CreateGroupViewModel
import app.game.ui.GroupsScreenKt
import app.game.ui.GroupsViewModel
import app.helpers.ButtonHelper
import app.debug.DetailViewModel
import app.debug.HomeViewModel
import app.lambda.ComposableContent
import app.lambda.ComposableLambdas
import app.layout.LayoutNodes
import app.layout.ThemeState
import app.main.NavigationScreen
import app.maps.ScreenParts
import app.measure.LayoutPolicy
import app.modifier.ModifierChains
import app.navcompose.DialogDestination
import app.navcompose.ScreenDestination
import app.navigation2.NavBackStackEntry
import app.navigation2.NavController
import app.node.NodeSetters
import app.paging.HintPosition
import app.paging.HintText
import app.paging.SearchBarHint
import app.platform.CompositionLocals
import app.platform.ViewSettings
import app.profile.ui.ProfileUiHelpers
import app.profiles.follow.ProfilesToFollowViewModel
import app.resources.StringResources
import app.scope.Scope
import app.semantics.Semantics
import app.ui2.SettingsScaffoldKt
import app.state.SystemBarsController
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
import app.widgets.BasicWidgets
import app.window.MapCameraHolder
import app.window.PopupLambdas
import app.window.PopupMeasurePolicy
import app.window.PositionedPopup
import com.google.android.gms.maps.model.LatLng
import cz.ixderen.arthur.data.model.local.Data
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The cases of ComposeLambda left out of the build (see README), each a merged lambda of a library's
 * private or internal code: 0 runs material3's internal SheetState.animateTo (DragTargetAction on
 * DragTargetHolder), 2 writes the offset and last velocity of material3's internal
 * AnchoredDraggableState (private setters), 7 lays out ui's internal PopupLayout
 * (canCalculatePosition), 12 and 15 run navigation-compose's internal Destination.content of the
 * dialog and composable navigators, 16 sets paging's private HintHandler.HintFlow, and the last is
 * the ReusableContentHost of ui's private SubcomposeLayout NodeState (its activeState). Cases 4 and
 * 10 are built in ComposeLambda.
 */
class ComposeLambdaLibrary(
    val captured: Any?,
    val selector: Int,
    val extra: Any?
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Any?, Any?, Unit> {

    /**
     * Only selector picks the body. The arguments are checked only by the casts inside that body,
     * so a wrong type, or a null cast to a non-null type, fails at that cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (selector) {
            0 -> invoke0(p1, p2)
            2 -> invoke2(p1, p2)
            7 -> invoke7(p1, p2)
            12 -> invoke12(p1, p2)
            15 -> invoke15(p1, p2)
            16 -> invoke16(p1, p2)
            else -> invoke29(p1, p2)
        }
    }

    /**
     * The default body reads a Boolean from the captured ThemeState and opens a reusable group
     * with it. When the flag is true, extra is called with the composer and 0. When it is false,
     * deactivateToEndGroup gets the result of changed. The body runs unless (p2 and 11) is 2 while
     * the composer is skipping. For example, p2 = 2 or p2 = 6 gives 2 and skips when skipping is
     * on, but p2 = 3 gives 3 and always runs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invoke29(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            // The value is read once, so the group start, the changed call and the branch all see
            // the same flag. A null or non-Boolean value fails this cast.
            val isDarkTheme = (captured as ThemeState).current.value as Boolean
            composer.startReusableGroup(isDarkTheme)
            // changed is called on both paths before the branch, but only the false path uses its
            // result.
            val fp = composer.changed(isDarkTheme)
            if (isDarkTheme) {
                (extra as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(composer, 0)
            } else composer.deactivateToEndGroup(fp)
            // The group is closed on both branches. The skip path never opens it and goes straight
            // to skipToGroupEnd.
            composer.endReusableGroup()
        } else composer.skipToGroupEnd()
    }

    /**
     * The hint goes to p1 when the captured position is PREPEND, and to p2 otherwise, which
     * includes a null position. A null hint still clears the chosen receiver's hint field, but
     * hintState is left untouched because update is called only for a non-null hint.
     */
    private fun invoke16(p1: Any?, p2: Any?): Unit {
        val prependHint = p1 as SearchBarHint
        val appendHint = p2 as SearchBarHint
        val position = captured as HintPosition?
        val hint = extra as HintText?
        if (position == HintPosition.PREPEND) {
            prependHint.hint = hint
            if (hint != null) prependHint.hintState.update(hint)
        } else {
            appendHint.hint = hint
            if (hint != null) appendHint.hintState.update(hint)
        }
    }

    /**
     * The captured entry's destination must be a ScreenDestination or the cast fails. Its content
     * gets extra as the scope, the entry, the composer and a final 72, which is passed on as it
     * stands.
     */
    private fun invoke15(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            val entry = captured as NavBackStackEntry
            val route = entry.destination
            val navDestination = route as ScreenDestination
            navDestination.content.invoke(extra as ComposableScope, entry, composer, 72)
        } else composer.skipToGroupEnd()
    }

    /**
     * This uses the same skip test. Here captured is the dialog destination and extra is the
     * back-stack entry, the reverse of invoke15, where the entry is the captured value.
     */
    private fun invoke12(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            (captured as DialogDestination).content.invoke(extra as NavBackStackEntry, composer, 8)
        } else composer.skipToGroupEnd()
    }

    /**
     * Builds the popup's layout node by hand, with a modifier of semantics, a positioned callback
     * over the popup, and an alpha argument. That alpha is 1 only while getCanCalculatePosition is
     * true, and 0 otherwise.
     */
    private fun invoke7(p1: Any?, p2: Any?): Unit {
        val composer = p1 as Composer
        if ((p2 as Number).toInt() and 11 != 2 || !composer.isSkipping()) {
            val semantics = Semantics.semantics(ModifierRoot.INSTANCE, false, PopupLambdas.POPUP_SEMANTICS)
            val popup = captured as PositionedPopup
            val modifier = BasicWidgets.alpha(
                LayoutNodes.onPositioned(semantics, MapCameraHolder(popup, 1)),
                if (popup.getCanCalculatePosition()) 1.0f else 0.0f
            )
            // The content is remembered under a fixed key around a StateContentLambda, so extra
            // must be a ValueState.
            val content = ComposableLambdas.remember(composer, 606497925, StateContentLambda(extra as ValueState, 4))
            // Groups opened here and at the next start call are followed at the bottom by two
            // end(false) calls. Adding or removing a start between them changes how those calls
            // pair up.
            composer.startReplaceableGroup(1406149896)
            val measurePolicy = PopupMeasurePolicy.INSTANCE
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val factory = NodeSetters.CONSTRUCTOR
            val materialized = LayoutNodes.modifierMaterializerOf(modifier)
            composer.startReusableNode()
            // While inserting, a new node is made from the constructor factory; otherwise the
            // existing node is used. Either way the setters below run on it.
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            ComposerUtils.update(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy)
            ComposerUtils.update(composer, NodeSetters.SET_LOCALS, locals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            // The call below runs only on insertion or when the remembered value differs from the
            // current key hash. An unchanged hash costs no write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, materialized, SkippableUpdater(composer), composer, 2058660585)
            ButtonHelper.invokeContent(6, content, composer, false, true)
            composer.end(false)
            composer.end(false)
        } else composer.skipToGroupEnd()
    }

    /**
     * p1 goes to the start state and is mirrored into the FloatRef from extra, so whoever holds
     * that ref sees it without reading the state. p2 goes only to the end state. Any Number is
     * accepted and narrowed by toFloat, so a Double such as 0.1 loses precision.
     */
    private fun invoke2(p1: Any?, p2: Any?): Unit {
        val first = (p1 as Number).toFloat()
        val second = (p2 as Number).toFloat()
        val anchor = captured as AnchorState
        anchor.startState.value = first
        (extra as Ref.FloatRef).element = first
        anchor.endState.value = second
    }

    /**
     * The action is launched on the captured scope rather than run here, so this returns at once
     * and the work on target and fraction happens in the coroutine. The null, 0 and 3 are passed
     * to Builders.launch as they stand.
     */
    private fun invoke0(p1: Any?, p2: Any?): Unit {
        val target = p1 as DragTarget
        val fraction = (p2 as Number).toFloat()
        val action = DragTargetAction(extra as DragTargetHolder, target, fraction, null)
        Builders.launch(captured as Scope, null, 0, action, 3)
    }
}
