/*
 * Turns one two-argument callback object into many different behaviours: the integer kind picks a
 * branch in invoke, and p1 to p4 hold up to four captured values for that branch. The secondary
 * constructors only reorder their arguments into p1 to p4, so each constructor's order has to
 * match the casts in the branch it feeds. Most branches treat the first call argument as a
 * Composer and draw a screen or row with the captured values. Kind 5 instead parses an extended
 * timestamp zip extra field from a ByteSource into three Ref holders. Kind 16 launches a coroutine
 * that applies a category filter.
 */
package app.search

import app.action.ActionScreen
import app.auth.AccountState
import app.auth.AuthScreens
import app.components.ActionItemRef
import app.drawer.DrawerLayoutHelper
import app.drawer.HeaderContent
import app.components.CategoryBarContent
import app.prompt.PromptDialogs
import app.scaffold.BottomBarContent
import app.ui.ComposableContent
import app.widgets.ActivityActionLambda
import app.widgets.CategoryStateHolder
import app.widgets.ScreenScaffold
import cz.ixderen.arthur.ui.MainActivity
import app.detail.DetailScreens
import app.detail.DetailScreen
import app.detail.data.DetailViewModel
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.ui.text.ComposeTextFields
import app.io.ByteSource
import app.screens.ScreenHelper
import app.action.ActionViewModel
import app.compose.Composer
import app.compose.ComposerDefaults
import app.chart.StateToggleAction
import app.compose.ObservableState
import app.compose.SnapshotState
import app.concurrent.CoroutineHelper
import app.concurrent.scope.TaskScope
import app.ui.compose.ComposeScope
import app.compose.endReplaceGroup
import app.compose.skipping
import app.compose.ComposerUtils
import ui.photoedit.PermissionActions
import app.compose.MutableState
import app.map3.MapScreenKt
import app.map4.MapViewModel
import app.audio.player.DelegatingAdapter
import app.effects.EffectKey
import app.interop.ComposeMapInterop
import app.interop.ComposeNavigationSideEffect
import app.mapview.MapView
import app.toggle.StateToggleScreen
import app.navigation2.NavController
import app.login.LoginScreen
import cz.ixderen.arthur.data.model.local.HomeFilters
import app.place.PlaceViewModel2
import app.place.PlacesScreen
import app.post.AndroidLifecycleHelper
import app.post.PostDetailViewModel
import app.profile.ui.CategoryList
import app.profile.ui.DismissibleSheet
import app.profile.ui.SelectionRow
import app.profile.ui.ProfileUiHelpers
import app.feed.HomeTabViewModel
import app.state.SystemBarsController
import cz.ixderen.arthur.data.model.Category
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Two-argument lambda whose body is chosen by [kind]; holds up to four captured values.
class ScreenLambda private constructor(
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Builds kind 11, storing navController in p1, pickerVisible in p2, secondNavController in p3
     * and barsController in p4. Branch 11 draws the header with p1, p3 and p4 and uses p2 to
     * decide whether the sheet is shown.
     */
    constructor(
        navController: NavController,
        secondNavController: NavController,
        barsController: SystemBarsController,
        pickerVisible: MutableState<*>
    ) : this(11, navController, pickerVisible, secondNavController, barsController)

    // changed is not used.
    constructor(
        navController: NavController,
        first: Any?,
        second: Any?,
        third: Any?,
        changed: Int,
        kind: Int
    ) : this(kind, navController, first, second, third)

    // changed is not used.
    constructor(
        onFirst: () -> Unit,
        title: String,
        text: String,
        onSecond: () -> Unit,
        changed: Int
    ) : this(7, onSecond as Lambda<*>, onFirst, title, text)

    // changed is not used.
    constructor(
        first: Any?,
        second: Any?,
        navController: NavController,
        third: Any?,
        changed: Int,
        kind: Int
    ) : this(kind, navController, first, second, third)

    /**
     * Stores fourth in p1 and first to third in p2 to p4. Branches such as kind 4 then call
     * TextFieldRow(p2, p3, p4, p1), so the arguments come back in constructor order with fourth
     * last.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) : this(kind, fourth, first, second, third)

    // changed is not used.
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        changed: Int,
        kind: Int
    ) : this(kind, fourth, first, second, third)

    /**
     * Builds kind 2 with navController in p1, activity in p2, categoryState in p3 and
     * barsController in p4, the slots that branch 2 casts.
     */
    constructor(
        activity: MainActivity,
        categoryState: CategoryStateHolder,
        navController: NavController,
        barsController: SystemBarsController
    ) : this(2, navController, activity, categoryState, barsController)

    /**
     * For composable kinds, p is the Composer and p5 a number of change bits. For kind 5, p is the
     * zip header id and p5 the data size. For kind 16, p is an index and p5 a Category. A wrong
     * cast for the chosen kind throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?, p5: Any?) {
        // A kind with no explicit branch, for example 21, falls through to else and builds a
        // SelectionRow.
        when (kind) {
            // Kind 0 reads the String held in the p2 state and shows it through
            // LandscapeHintDialogRow, passing a change callback and the NavController from p1.
            0 -> {
                val c = p as Composer
                // When p5 masked with 0xb equals 2 and the composer reports skipping, the branch
                // skips to the group end and draws nothing.
                if (((p5 as Number).toInt() and 0xb) == 2 && c.skipping()) {
                    c.skipToGroupEnd()
                } else {
                    val queryState = p2 as MutableState<*>
                    val screenState = queryState.value as String
                    c.startReplaceGroup(1756555322)
                    val otherState = p3 as MutableState<*>
                    val observed = p4 as ObservableState
                    val changed = c.changed(queryState) or c.changed(otherState) or c.changed(observed)
                    var onChange = c.rememberedValue()
                    // The StateLambda is rebuilt only if one of the three states changed or no
                    // value has been remembered yet. Otherwise the stored instance is reused, so
                    // the callback keeps its identity across recompositions.
                    if (changed || onChange === ComposerDefaults.EMPTY) {
                        onChange = StateLambda(queryState, otherState, observed, 0)
                        c.updateRememberedValue(onChange)
                    }
                    val callback = onChange as (Any?) -> Unit
                    c.endReplaceGroup(false)
                    ReferenceScreens.LandscapeHintDialogRow(screenState, callback, p1 as NavController, c, 4096)
                }
            }
            // This branch and the other single-call composable branches ignore p5 and pass a fixed
            // value through updateChangedFlags instead.
            1 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                ScreenHelper.ConfirmDialogRow(p1 as NavController, p2 as PlaceViewModelFactory, p3 as String, p4 as SystemBarsController, c, changed)
            }
            4 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                ComposeTextFields.TextFieldRow(p2 as ModifierCompanion, p3 as String, p4 as String, p1 as () -> Unit, c, changed)
            }

            // Kind 5 writes into the Ref holders in p3, p4 and p1 and draws nothing.
            5 -> {
                // Extended timestamp extra field (header id 0x5455).
                val headerId = (p as Number).toInt()
                val dataSize = (p5 as Number).toLong()
                // Any other header id leaves the source unread and the Refs untouched.
                if (headerId == 21589) {
                    var required = 1L
                    // The size is checked before the flags byte is read, so a zero-length field
                    // throws without consuming input.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = p2 as ByteSource
                    val flags = source.readByte().toInt()
                    val hasFirstTime = (flags and 1) == 1
                    val hasSecondTime = (flags and 2) == 2
                    val hasThirdTime = (flags and 4) == 4
                    // required counts the flags byte plus 4 bytes for each present time. With
                    // flags 3 (bits 0 and 1), required becomes 5 and then 9. With only bit 1 set,
                    // it is 1 + 4 = 5.
                    if (hasFirstTime) {
                        required = 5L
                    }
                    if (hasSecondTime) {
                        required += 4L
                    }
                    // The third time adds 4 more bytes only to this check. With flags 7, dataSize
                    // must be at least 13, or an IOException is thrown before any time is read.
                    if (dataSize < (if (hasThirdTime) required + 4L else required)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Each time is a little-endian int multiplied by the Long 1000L, so the stored
                    // value is a Long. Times are read in bit order, and absent ones leave their
                    // Ref unchanged.
                    if (hasFirstTime) {
                        (p3 as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasSecondTime) {
                        (p4 as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    // The third time goes to p1, because the constructors place the last captured
                    // value in p1.
                    if (hasThirdTime) {
                        (p1 as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                }
            }
            // The three PermissionActions are passed in the order p3, p4, p1, after the Modifier
            // in p2.
            6 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                com.bumptech.glide.c.d(p2 as Modifier, p3 as PermissionActions, p4 as PermissionActions, p1 as PermissionActions, c, changed)
            }
            // The kind 7 constructor stores onSecond in p1 and onFirst in p2. The call here
            // therefore receives (onFirst, title, text, onSecond), the constructor's own parameter
            // order.
            7 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                DrawerLayoutHelper.ExternalPlaceHost(p2 as () -> Unit, p3 as String, p4 as String, p1 as () -> Unit, c, changed)
            }
            9 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(4609)
                AuthScreens.AccountContent(p2 as Modifier, p3 as ActionItemRef, p4 as Data, p1 as AccountState, c, changed)
            }
            10 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                MapScreenKt.MapScreen(p1 as NavController, p2 as MapViewModel, p3 as SystemBarsController, p4 as String, c, changed)
            }
            13 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                ActionScreen(p1 as NavController, p2 as ActionViewModel, p3 as Int?, p4 as SystemBarsController, c, changed)
            }
            14 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                PlacesScreen.PlaceScreen(p1 as NavController, p2 as PlaceViewModel2, p3 as Int?, p4 as SystemBarsController, c, changed)
            }
            15 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                AndroidLifecycleHelper.PostDetailScreen(p1 as NavController, p2 as PostDetailViewModel, p3 as SystemBarsController, p4 as Int?, c, changed)
            }
            // Kind 16 does no composition. It wraps the index and category in a
            // CategoryFilterApplier, together with the scope, view model and snapshot state it
            // captured, and launches it in the TaskScope from p2.
            16 -> {
                val index = (p as Number).toInt()
                val category = p5 as Category
                val function2 = CategoryFilterApplier(index, p3 as ComposeScope, p4 as HomeTabViewModel, category, p1 as SnapshotState, null)
                CoroutineHelper.launch(p2 as TaskScope, null, 0, function2, 3)
            }
            17 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(4097)
                LoginScreen.Content(p2 as Modifier, p3 as String, p4 as HomeFilters, p1 as NavController, c, changed)
            }
            18 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(4673)
                ProfileUiHelpers.CategoryList(p2 as Modifier, p3 as List<*>, p1 as NavController, p4 as HomeTabViewModel, c, changed)
            }
            // Kind 11 always draws the header and adds the dismissible sheet only while the
            // Boolean in the p2 state is true.
            11 -> {
                val c = p as Composer
                if (((p5 as Number).toInt() and 0xb) == 2 && c.skipping()) {
                    c.skipToGroupEnd()
                } else {
                    val barsController = p4 as SystemBarsController
                    val hub = p3 as NavController
                    // HeaderContent gets p1 as its first NavController and p3 as the second. The
                    // sheet below also receives p3.
                    DrawerLayoutHelper.HeaderContent(p1 as NavController, hub, barsController, c, 456)
                    val showPicker = p2 as MutableState<*>
                    if (showPicker.value as Boolean) {
                        c.startReplaceGroup(-1625418054)
                        val changed = c.changed(showPicker)
                        var onDismiss = c.rememberedValue()
                        // The dismiss action is remembered and rebuilt only when showPicker
                        // changes or nothing is stored yet. The sheet therefore gets the same
                        // callback on each recomposition while the state is unchanged.
                        if (changed || onDismiss === ComposerDefaults.EMPTY) {
                            onDismiss = StateToggleAction(showPicker, 3)
                            c.updateRememberedValue(onDismiss)
                        }
                        val dismiss = onDismiss as () -> Unit
                        c.endReplaceGroup(false)
                        ProfileUiHelpers.DismissibleSheet(dismiss, hub, null, c, 512, 9)
                    }
                }
            }

            // Kind 2 lays out the scaffold with a category header bar and a bottom bar, then may
            // add a prompt dialog over it. It uses the same skip check as kinds 0 and 11.
            2 -> {
                val c = p as Composer
                if (((p5 as Number).toInt() and 0xb) == 2 && c.skipping()) {
                    c.skipToGroupEnd()
                } else {
                    val vm = p3 as CategoryStateHolder
                    // The header lambda is remembered under a fixed key, so repeated compositions
                    // reuse one CategoryBarContent built from the holder in p3.
                    val headerContent = ComposableContent.rememberLambda(c, -1203705818, CategoryBarContent(vm, 7))
                    val navController = p1 as NavController
                    val barsController = p4 as SystemBarsController
                    ScreenScaffold.Scaffold(
                        null, null, null, headerContent, null, 0, 0L, 0L, null,
                        ComposableContent.rememberLambda(c, 1782400701, BottomBarContent(navController, 1, barsController)),
                        c, 805309440, 503
                    )
                    val activity = p2 as MainActivity
                    // promptData is read once into a local, so the null check and the dialog use
                    // the same value.
                    val promptData = activity.promptData
                    // The dialog appears only while promptVisible holds true and promptData is
                    // non-null. If either fails, only the scaffold is drawn.
                    if ((activity.promptVisible.value as Boolean) && promptData != null) {
                        PromptDialogs.PromptDialog(null, ActivityActionLambda(activity, 6, promptData), c, 0)
                    }
                }
            }
            3 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                DetailScreens.DetailScreen(p1 as NavController, p2 as SystemBarsController, p3 as DetailViewModel, p4 as String, c, changed)
            }

            // Kind 8 passes p2 as the MapView and p4 as the SearchController, with p3 and p1 as
            // the two Data arguments.
            8 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(33351)
                ComposeMapInterop.MapContent(p2 as MapView, p3 as Data, p4 as SearchController, p1 as Data, c, changed)
            }
            19 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                ComposeNavigationSideEffect.Effect(p2 as EffectKey, p3 as Modifier, p4 as DelegatingAdapter, p1 as (Any?, Any?) -> Unit, c, changed)
            }
            20 -> {
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(4681)
                StateToggleScreen.ToggleContent(p2 as Data, p3 as Data, p1 as NavController, p4 as Data, c, changed)
            }
            // Kind 12 stands in ScreenLambdaLibrary.kt (see README).
            12, 17 -> Unit
            else -> {
                // The fallback casts p4 to a List passed as the row's third argument and p1 to a
                // one-argument callback. A kind constructed with other values here fails at these
                // casts.
                val c = p as Composer
                val changed = ComposerUtils.updateChangedFlags(513)
                val subtitle = p4 as List<*>
                ProfileUiHelpers.SelectionRow(p2 as String, p3 as String, subtitle, p1 as (Any?) -> Unit, c, changed)
            }
        }
    }
}
