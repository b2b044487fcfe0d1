/*
 * Wraps many Compose content bodies and one selection callback in a single two-argument function
 * object, with the integer tag choosing which branch invoke runs. The constructors only decide
 * which captured object goes into first, second and third, and which tag applies. Each branch
 * casts those three slots back to the types its target expects and forwards them, so a tag paired
 * with the wrong objects fails with ClassCastException only when invoked, not when built.
 * Composable branches read the Composer from the first argument and the changed bit mask from the
 * second, while tag 3 reads an item index and a Boolean instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.search

import androidx.navigation.NavHostController
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.updateNode
import app.compose.currentCompositionLocalMap
import app.functional.start
import app.functional.top
import app.functional.horizontal
import app.ui.compose.backgroundColor
import app.ui.compose.contentColor
import app.compose.isSkipping
import app.details.DetailsViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.selection.SelectionViewModel
import app.selection.ToggleSelectionTask
import kotlinx.coroutines.launch
import app.actions.PopBackStackAction
import app.common.util.ComposerEmpty
import app.common.util.endGroup
import app.objectevent.StateToggle
import app.common.util.instance
import androidx.compose.runtime.State
import app.functional.ModifierCompanion
import app.functional.instance
import app.toolbar.TopBarComposables
import navigation.NavigationExtensions
import app.compose.saveable.SavedStateHolder
import app.navigation.BackStackEntry
import app.ui.compose.ContentContainer
import app.settingsmodel.SettingsViewModel
import app.profile.ProfileScreen
import app.screens.ScreenComposables
import app.settings.nav.ProfileViewModel
import app.state.SearchScreenState
import app.compose.MutableObservableFloat
import app.compose.ObservableFloat
import app.slider.FloatStateSetter
import app.label.LabelComposables
import app.ui.compose.ButtonComposable
import app.ui.compose.ThemeColors
import app.ui.compose.LambdaDispatcher
import app.chart.NavigationAction
import app.location.LocationScreen
import app.locationmodel.LocationViewModel
import cz.ixderen.arthur.data.model.local.Location
import app.overview.OverviewScreen
import app.overview.OverviewViewModel
import app.media.MediaComposables
import app.functional.Modifier
import java.io.File
import app.ui.base.ViewerState
import app.objectevent.ObjectEventScreen
import app.objectevent.ObjectEventViewModel
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import app.ui.common.CommonComposables
import app.filepreview.FilePreviewScreen
import app.filepreview.FilePreviewViewModel
import app.entries.ScreenEntries
import app.list.ListViewModel
import app.pages.PageSelection
import app.listing.ListingComposables
import app.list.ListDetailViewModel
import app.start.StartScreen
import app.startmodel.StartViewModel
import app.homefilters.HomeFiltersScreen
import cz.ixderen.arthur.data.model.local.HomeFilters
import app.homefiltersmodel.HomeFiltersViewModel
import app.grid.GridViewModel
import app.feed.FeedViewModel
import app.panels.PanelScreens
import app.panelmodel.PanelViewModel
import app.actions.ActionClick
import app.actions.ActionViewModel
import app.compose.SkippableUpdater
import app.datacard.DataCardComposables
import app.dialog.ResetStateAction
import app.fields.FieldComposables
import app.functional.AlignmentCompanion
import app.input.InputOptions
import app.input.InputState
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layoutscope.LayoutScope
import app.spacing.SpacerComposable
import app.theme.AppColors
import app.theme.AppSpacing
import app.theme.AppTypography
import app.ui.actions.ComposeNodeCompanion
import app.ui.base.SpacedText
import app.ui.compose.ColorPalette
import app.ui.compose.IconComposable
import app.ui.compose.LocalThemeColors
import app.ui.compose.TextComposable
import app.ui.measure.LayoutMaterializer
import app.ui.modifiers.ModifierExtensions
import app.ui.resources.PainterResources
import app.ui.shapes.Shapes
import kotlin.jvm.internal.Lambda

/**
 * Composable call site shared by many screens; [tag] selects which content is emitted
 * with the captured [first], [second] and [third] values.
 */
class ComposableContentLambda(val first: Any?, val second: Any?, val third: Any?, val tag: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Puts the view model in second and the state in third, which is the slot layout the tag 17
     * branch reads; the changed argument is not kept anywhere.
     */
    constructor(navController: NavHostController, state: SearchScreenState, viewModel: ProfileViewModel, changed: Int) :
        this(navController, viewModel, state, 17)

    /**
     * Uses the same slot layout as the profile constructor but with tag 16, whose branch passes
     * the state first, then the controller, then the details view model.
     */
    constructor(state: SearchScreenState, navController: NavHostController, viewModel: DetailsViewModel, changed: Int) :
        this(navController, viewModel, state, 16)

    /**
     * Moves the controller into first whatever position the caller gave it in, which is the slot
     * that tags 9 and 14 read it from; the tag passes through and changed is dropped.
     */
    constructor(second: Any?, navController: NavHostController, third: Any?, changed: Int, tag: Int) :
        this(navController, second, third, tag)

    /**
     * Passes the three values through in their given order and discards changed, so the caller
     * alone picks the tag and must match the slot types that tag's branch casts to.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, tag: Int) :
        this(first, second, third, tag)

    /**
     * Only the event, view model and data are captured, in that slot order, for tag 12; the
     * modifier and changed arguments are not stored.
     */
    constructor(modifier: Modifier, event: ObjectEventV2, viewModel: ObjectEventViewModel, data: Data, changed: Int) :
        this(event, viewModel, data, 12)

    /**
     * The meaning of p1 and p2 depends on the tag: for composable tags they are the Composer and
     * the changed mask, and for tag 3 they are an item index and a Boolean. Any tag without its
     * own branch falls through to the settings branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (tag) {
            0 -> {
                val composer = p1 as Composer
                // This branch never reads p2; the flags forwarded to the search host come from a
                // fixed value instead, and the host receives the controller, the SearchViewModel
                // and the state in slot order.
                val changed = ComposerUtils.updateChangedFlags(73)
                val viewModel = second as SearchViewModel
                SearchScreens.drawSearchHost(first as NavHostController, viewModel, third as SearchScreenState, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                @Suppress("UNCHECKED_CAST")
                val onClick = third as () -> Unit
                LabelComposables.label(first as ModifierCompanion, second as String, onClick, composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                // A changed mask equal to 2 under 0xb, together with isSkipping, means Compose
                // reports no input change, so the whole group is skipped and the earlier output
                // stays; any other mask, or a composer that cannot skip, emits the content again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (second as ObservableFloat).value
                    // The remember lookup sits in its own replaceable group so its slot position
                    // stays fixed; this start must be closed by the endGroup call further down
                    // before the content is invoked.
                    composer.startReplaceableGroup(1207725479)
                    var remembered = composer.rememberedValue()
                    // ComposerEmpty.instance marks a slot that holds nothing yet, so the setter is
                    // built only on the first composition and the stored instance is reused on
                    // every recomposition, keeping the callback the content receives the same
                    // object.
                    if (remembered === ComposerEmpty.instance) {
                        // The setter wraps the mutable float from third, so changes reported by
                        // the content are written to that state, while the value shown is read
                        // from the observable float in second.
                        remembered = FloatStateSetter(third as MutableObservableFloat, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = remembered as (Float) -> Unit
                    composer.endGroup(false)
                    val changed: Int = 48
                    (first as ContentContainer).invoke(value, onValueChange, composer, changed)
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The back action is a reference to popBackStackSafely bound to the captured
                    // controller, and it is created again each time this branch recomposes.
                    val onBack = PopBackStackReference(0, first as NavHostController, NavigationExtensions::class.java, "popBackStackSafely",
                        "popBackStackSafely(Landroidx/navigation/NavHostController;)V", 1, 14)
                    // third holds a zero-based position that is shown one-based against the list
                    // size. For example, a position of 0 in a list of 5 items gives the title
                    // "1/5", and a position of 4 gives "5/5".
                    val position = ((third as State<*>).value as Number).toInt() + 1
                    val title = position.toString() + "/" + (second as List<*>).size
                    // Only the modifier, the back action and the title vary here; every other
                    // argument to the top bar is a constant in this branch.
                    TopBarComposables.topBar(ModifierCompanion.instance, onBack, title, 0, 0L, null, null, false, composer, 6, 248)
                }
            }
            11 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(457)
                val content = third as ContentContainer
                // Forwards the back stack entry from first, the saved-state holder from second and
                // the content from third, in that order, with flags built from a fixed value.
                ScreenComposables.provideEntryOwners(first as BackStackEntry, second as SavedStateHolder, content, composer, changed)
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses the same popBackStackSafely reference on the captured controller as tag
                    // 9, but it is built through PopBackStackAction.
                    val onBack = PopBackStackAction(0, first as NavHostController, NavigationExtensions::class.java, "popBackStackSafely",
                        "popBackStackSafely(Landroidx/navigation/NavHostController;)V", 1, 1)
                    // Resource id of the icon that the top bar shows for its action.
                    val iconRes: Int = 2131231070
                    composer.startReplaceableGroup(-1552822979)
                    var remembered = composer.rememberedValue()
                    if (remembered === ComposerEmpty.instance) {
                        // The remembered StateToggle wraps the MutableState in third and serves as
                        // the action callback; like the float setter in tag 8, it is built once
                        // and reused across recompositions.
                        remembered = StateToggle(third as MutableState<*>, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onAction = remembered as () -> Unit
                    composer.endGroup(false)
                    // Unlike tag 9, the modifier is null and the title is taken directly from
                    // second as a String, while the icon and the remembered action are both
                    // supplied.
                    TopBarComposables.topBar(null, onBack, second as String, 0, 0L, iconRes, onAction, false, composer, 1572864, 153)
                }
            }
            16 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(65)
                val viewModel = second as DetailsViewModel
                ScreenComposables.detailsScreen(third as SearchScreenState, first as NavHostController, viewModel, composer, changed)
            }
            17 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val viewModel = second as ProfileViewModel
                ProfileScreen.content(first as NavHostController, third as SearchScreenState, viewModel, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(391)
                val content = third as ContentContainer
                // The ThemeColors in first and the modifier companion in second are applied around
                // the content held in third.
                ButtonComposable.themedContent(first as ThemeColors, second as ModifierCompanion, content, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val action = third as NavigationAction
                val dispatcher = second as LambdaDispatcher
                // second is the dispatcher and third the navigation action, and they are passed
                // after first in that order.
                ButtonComposable.lifecycleContent(first as androidx.lifecycle.p_2, dispatcher, action, composer, changed)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(577)
                val viewModel = third as LocationViewModel
                // The argument order differs from the slot order: the Location in second goes
                // first, the controller in first goes second, and the view model in third goes
                // last.
                LocationScreen.content(second as Location, first as NavHostController, viewModel, composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                val viewModel = second as OverviewViewModel
                val state = third as SearchScreenState
                // The controller, the OverviewViewModel and the state are forwarded in slot order.
                OverviewScreen.content(first as NavHostController, viewModel, state, composer, changed)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(65)
                val viewerState = third as ViewerState
                // Shows the File in second, with the modifier taken from first and the ViewerState
                // taken from third.
                MediaComposables.filePreview(first as Modifier, second as File, viewerState, composer, changed)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(4161)
                val viewModel = second as ObjectEventViewModel
                val data = third as Data
                // The event in first, the view model in second and the Data in third match the
                // order in which the event constructor above fills the slots.
                ObjectEventScreen.content(first as ObjectEventV2, viewModel, data, composer, changed)
            }
            15 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(457)
                // Two controllers are passed, the one in first and then the one in second,
                // followed by the screen state in third.
                CommonComposables.navigationPair(first as NavHostController, second as NavHostController, third as SearchScreenState, composer, changed)
            }
            18 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(577)
                val viewModel = third as FilePreviewViewModel
                // Has the same slot layout as tag 7, but third holds a FilePreviewViewModel rather
                // than a ViewerState.
                FilePreviewScreen.content(first as Modifier, second as File, viewModel, composer, changed)
            }
            19 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                val viewModel = second as ListViewModel
                val state = third as SearchScreenState
                // The list, start, grid, panel and feed tags all share this layout: a controller
                // in first, a view model in second and a SearchScreenState in third.
                ScreenEntries.listScreen(first as NavHostController, viewModel, state, composer, changed)
            }
            20 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(519)
                @Suppress("UNCHECKED_CAST")
                val onClick = third as () -> Unit
                // The PageSelection in second and the click callback in third are forwarded with
                // the modifier companion from first.
                CommonComposables.pageContent(first as ModifierCompanion, second as PageSelection, onClick, composer, changed)
            }
            21 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(4673)
                val viewModel = third as ListDetailViewModel
                // The list in second is passed ahead of the controller in first, and the
                // ListDetailViewModel in third comes last.
                ListingComposables.items(second as List<*>, first as NavHostController, viewModel, composer, changed)
            }
            22 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val viewModel = second as StartViewModel
                val state = third as SearchScreenState
                StartScreen.content(first as NavHostController, viewModel, state, composer, changed)
            }
            23 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                val viewModel = third as HomeFiltersViewModel
                // The HomeFilters in second are handed to the filters screen together with the
                // modifier from first and the view model from third.
                HomeFiltersScreen.content(first as Modifier, second as HomeFilters, viewModel, composer, changed)
            }
            26 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val viewModel = second as GridViewModel
                val state = third as SearchScreenState
                ScreenEntries.gridScreen(first as NavHostController, viewModel, state, composer, changed)
            }
            27 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val viewModel = second as FeedViewModel
                val state = third as SearchScreenState
                com.bumptech.glide.c.e(first as NavHostController, viewModel, state, composer, changed)
            }
            28 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val viewModel = second as PanelViewModel
                val state = third as SearchScreenState
                PanelScreens.panel(first as NavHostController, viewModel, state, composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a column that shows the data card from first and, beneath it, a row
                    // in which a weighted spacer pushes an icon to the end of the row.
                    val modifierCompanion = ModifierCompanion.instance
                    val fillMaxSize = androidx.compose.foundation.layout.c.a
                    val insetModifier = ModifierExtensions.withInsets(fillMaxSize)
                    val bottomPadding = AppSpacing.bottomPadding
                    val horizontalPadding = AppSpacing.horizontalPadding
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(insetModifier, horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2)

                    // Column
                    composer.startReplaceableGroup(-483455358)
                    // The column's children are placed using the vertical arrangement and start
                    // alignment.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, AlignmentCompanion.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val nodeFactory = ComposeNodeCompanion.factory
                    val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                    // While the composer is inserting, a new node is created from the factory; on
                    // later passes the existing node is reused, so the same code serves both the
                    // first composition and every recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
                    // The measure policy and the current composition locals are pushed to the node
                    // on each pass, so a change in either reaches the layout.
                    ComposerUtils.updateNode(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = ComposeNodeCompanion.setLocalMap
                    ComposerUtils.updateNode(composer, setLocalMap, columnLocals)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    // The composite key hash is written only when the node is being inserted or
                    // when the remembered value differs from the current hash, so an unchanged
                    // node skips this write.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                    // first holds a MutableState whose value is read as Data; because the read
                    // happens during composition, assigning a new value causes this content to
                    // recompose.
                    DataCardComposables.dataCard(null, (first as MutableState<*>).value as Data, null, composer, 64, 5)

                    // Row
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.horizontal, AlignmentCompanion.top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowContent = LayoutMaterializer.materializerOf(fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.updateNode(composer, setMeasurePolicy, rowPolicy)
                    ComposerUtils.updateNode(composer, setLocalMap, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                    // A weight of 1 makes the spacer take all of the row's leftover width, so the
                    // icon that follows sits at the row's end.
                    SpacerComposable.spacer(composer, LayoutScope.weight(modifierCompanion, 1.0f))
                    val icon = PainterResources.painter(2131231103, composer)
                    val description = CommonComposables.stringResource(2131886243, composer)
                    // The tint comes from the accent colour, while the background colour is read
                    // from the palette provided through LocalThemeColors.
                    val tint = AppColors.scheme.accent
                    val sizedModifier = androidx.compose.foundation.layout.c.m(modifierCompanion, AppSpacing.iconSize)
                    val cornerRadius = AppSpacing.cornerRadius
                    val clippedModifier = ModifierExtensions.clipTo(sizedModifier, Shapes.rounded(cornerRadius))
                    val backgroundShape = Shapes.rounded(cornerRadius)
                    // The icon's modifier starts from the sized, rounded-clipped modifier and is
                    // then wrapped with the theme background colour, the same rounded shape, a
                    // ResetStateAction built from second and third, and the icon padding.
                    IconComposable.icon(icon, description,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(clippedModifier,
                            (composer.consume(LocalThemeColors.local) as ColorPalette).backgroundColor(), backgroundShape), false,
                            ResetStateAction(second as kotlin.jvm.internal.x_2, third as MutableState<*>), 7), AppSpacing.iconPadding), tint, composer, 8,
                        0)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val wrappedModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.a)
                    val themeColorsLocal = LocalThemeColors.local
                    // The column gets the theme background colour and a rounded shape with radius
                    // 32 on top of the base modifier.
                    val columnModifier = androidx.compose.foundation.a_2.b(wrappedModifier,
                        (composer.consume(themeColorsLocal) as ColorPalette).backgroundColor(), Shapes.rounded(32f))

                    // Column
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, AlignmentCompanion.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val nodeFactory = ComposeNodeCompanion.factory
                    val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.updateNode(composer, ComposeNodeCompanion.setMeasurePolicy, columnPolicy)
                    ComposerUtils.updateNode(composer, ComposeNodeCompanion.setLocalMap, columnLocals)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                    val modifierCompanion = ModifierCompanion.instance
                    // The title text is produced through SpacedText using the section spacing and
                    // a string resource id.
                    val title = SpacedText.spacedString(modifierCompanion, AppSpacing.sectionSpacing, composer, 2131886531, composer)
                    val titleStyle = AppTypography.title
                    val textColor = AppColors.scheme.accent
                    val horizontalPadding = AppSpacing.horizontalPadding
                    TextComposable.text(title, androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding, 0.0f, 2), textColor, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
                    val inputOptions = InputOptions(7, 4)
                    val label = CommonComposables.stringResource(2131886529, composer)
                    val fieldModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding, 0.0f, 2)
                    val hint = CommonComposables.stringResource(2131886528, composer)
                    val inputState = first as InputState
                    // The text field edits the InputState in first, and the same state is later
                    // given to ActionClick, so the action works on the same input that the field
                    // shows.
                    FieldComposables.textField(fieldModifier, inputState, inputOptions, label, hint, null, composer, 0, 32)
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 24f))
                    val dataState = second as State<*>
                    // second is read as Data twice in this branch: once for the card and once for
                    // the isActionButtonSingleTimeVisible flag on the action text, both times from
                    // its current value.
                    DataCardComposables.dataCard(null, dataState.value as Data, null, composer, 64, 5)
                    val actionText = CommonComposables.stringResource(2131886503, composer)
                    val actionColor = (composer.consume(themeColorsLocal) as ColorPalette).contentColor()
                    val alignment = AlignmentCompanion.horizontal
                    val element = HorizontalAlignElement(alignment)
                    val verticalPadding = 8f
                    val actionPadding = 12f
                    // The action text sits inside a HorizontalAlignElement and is clipped to a
                    // circle. It carries an ActionClick built from the input state and the
                    // ActionViewModel in third, with the visibility flag passed alongside it, and
                    // padding of 12 and 8.
                    TextComposable.text(actionText,
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(ModifierExtensions.clipTo(androidx.compose.foundation.layout.a_2.n(element,
                            0.0f, 0.0f, actionPadding, verticalPadding, 3), Shapes.circle),
                            (dataState.value as Data).isActionButtonSingleTimeVisible,
                            ActionClick(inputState, third as ActionViewModel), 6), actionPadding, verticalPadding), actionColor, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131064)
                    // These four endGroup calls must stay in this order to match the groups and
                    // the node opened for the column above; a mismatch leaves the composer's
                    // groups out of step.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
            }
            3 -> {
                // Tag 3 takes no Composer: p1 is an item index and p2 a Boolean choice.
                val intValue = (p1 as Number).toInt()
                val booleanValue = p2 as Boolean
                // When the flag in second is still false, third is set to true; once that flag
                // holds true, this write is skipped.
                if (!((second as MutableState<*>).value as Boolean)) {
                    @Suppress("UNCHECKED_CAST")
                    (third as MutableState<Any?>).value = true
                }
                val viewModel = first as SelectionViewModel
                // When true, the repository items for the index are observed and collected into
                // the selected state. When false, a ToggleSelectionTask is launched on
                // viewModelScope, always receiving false, and it is cancelled along with the view
                // model.
                if (booleanValue) {
                    val items = viewModel.repository.items.observe(intValue)
                    viewModel.collectInto(viewModel.selected, items)
                } else {
                    viewModel.viewModelScope.launch(block = ToggleSelectionTask(viewModel, intValue, booleanValue, null))
                }
            }
            // The other tags stand in ComposableContentLambdaLibrary.kt (see README).
            24, 25 -> Unit
            else -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val viewModel = second as SettingsViewModel
                val state = third as SearchScreenState
                // Any tag without its own branch, such as 29 or a negative tag, ends up here and
                // must carry a controller, a SettingsViewModel and a SearchScreenState, or the
                // casts throw.
                com.bumptech.glide.c.h(first as NavHostController, viewModel, state, composer, changed)
            }
        }
    }
}
