package app.search

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.actions.ActionClick
import app.actions.ActionViewModel
import app.actions.PopBackStackAction
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerUtils
import app.compose.MutableObservableFloat
import app.compose.MutableState
import app.compose.ObservableFloat
import app.compose.SkippableUpdater
import app.compose.State
import app.ui.compose.ContentContainer
import app.compose.saveable.SavedStateHolder
import app.datacard.DataCardComposables
import app.details.DetailsViewModel
import app.dialog.ResetStateAction
import app.entries.ScreenEntries
import app.feed.FeedViewModel
import app.fields.FieldComposables
import app.filepreview.FilePreviewScreen
import app.filepreview.FilePreviewViewModel
import app.functional.AlignmentCompanion
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.grid.GridViewModel
import app.homefilters.HomeFiltersScreen
import app.homefiltersmodel.HomeFiltersViewModel
import app.input.InputOptions
import app.input.InputState
import app.label.LabelComposables
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layoutscope.LayoutScope
import app.list.ListDetailViewModel
import app.list.ListViewModel
import app.listing.ListingComposables
import app.location.LocationScreen
import app.locationmodel.LocationViewModel
import app.media.MediaComposables
import app.navigation.BackStackEntry
import app.navutil.NavigationExtensions
import app.objectevent.ObjectEventScreen
import app.objectevent.ObjectEventViewModel
import app.objectevent.StateToggle
import app.overview.OverviewScreen
import app.overview.OverviewViewModel
import app.pages.PageSelection
import app.panelmodel.PanelViewModel
import app.panels.PanelScreens
import app.platform.PlatformHandler
import app.platform.PlatformLocals
import app.platform.PlatformView
import app.profile.ProfileScreen
import app.settings.nav.ProfileViewModel
import app.screens.ScreenComposables
import app.selection.SelectionViewModel
import app.selection.ToggleSelectionTask
import app.settingsmodel.SettingsViewModel
import app.slider.FloatStateSetter
import app.spacing.SpacerComposable
import app.start.StartScreen
import app.startmodel.StartViewModel
import app.state.SearchScreenState
import app.theme.AppColors
import app.theme.AppSpacing
import app.theme.AppTypography
import app.toolbar.TopBarComposables
import app.ui.actions.ComposeNodeCompanion
import app.ui.actions.NodeOwner
import app.ui.base.SpacedText
import app.ui.base.ViewerState
import app.ui.common.CommonComposables
import app.ui.compose.ButtonComposable
import app.ui.compose.ColorPalette
import app.ui.compose.IconComposable
import app.ui.compose.LambdaDispatcher
import app.ui.compose.LocalThemeColors
import app.chart.NavigationAction
import app.ui.compose.TextComposable
import app.ui.compose.ThemeColors
import app.ui.measure.LayoutMaterializer
import app.ui.modifiers.ModifierExtensions
import app.ui.resources.PainterResources
import app.ui.shapes.Shapes
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * ComposableContentLambda's tags 3, 10, 13, 24 and 25, left out of the build (see README): ui's
 * internal ProvideAndroidCompositionLocals (24, 25); a data card (DataCardComposables.dataCard) that
 * stands nowhere beside an icon, a title, a field and an action whose resources (10, 13) no
 * resource holds and no use tells; a selection through SelectionViewModel's repository and
 * ToggleSelectionTask, whose work no caller, name or comment tells (3). The other tags are built in
 * ComposableContentLambda.kt.
 */
class ComposableContentLambda(val first: Any?, val second: Any?, val third: Any?, val tag: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (tag) {
            3 -> {
                val intValue = (p1 as Number).toInt()
                val booleanValue = p2 as Boolean
                // The third state is set to true only while the second state reads false. Once the
                // second is true, the third is left as it is.
                if (!((second as MutableState<*>).value as Boolean)) {
                    @Suppress("UNCHECKED_CAST")
                    (third as MutableState<Any?>).value = true
                }
                val viewModel = first as SelectionViewModel
                // A true flag observes the items for the index and collects them into the
                // selection. False launches a toggle task in viewModelScope instead, which ends
                // with the ViewModel's scope.
                if (booleanValue) {
                    val items = viewModel.repository.items.observe(intValue)
                    viewModel.collectInto(viewModel.selected, items)
                } else {
                    viewModel.viewModelScope.launch(block = ToggleSelectionTask(viewModel, intValue, booleanValue, null))
                }
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.instance
                    val fillMaxSize = androidx.compose.foundation.layout.c.a
                    val insetModifier = ModifierExtensions.withInsets(fillMaxSize)
                    val bottomPadding = AppSpacing.bottomPadding
                    val horizontalPadding = AppSpacing.horizontalPadding
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(insetModifier, horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2)

                    // Column
                    composer.startReplaceableGroup(-483455358)
                    // The column is built inline. The starts opened from here must be matched by
                    // closing calls at the end of the branch.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, AlignmentCompanion.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val nodeFactory = ComposeNodeCompanion.factory
                    val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                    composer.startReusableNode()
                    // While inserting, a new node is created from the factory. On recomposition,
                    // the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy
                    // The measure policy and local map are written on every pass.
                    ComposerUtils.updateNode(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = ComposeNodeCompanion.setLocalMap
                    ComposerUtils.updateNode(composer, setLocalMap, columnLocals)
                    val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                    // The compound key hash is written only when inserting or when the stored
                    // value differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                    // The data card is emitted inside the column, before the row.
                    DataCardComposables.dataCard(null, (first as MutableState<*>).value as Data, null, composer, 64, 5)

                    // Row
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.horizontal, AlignmentCompanion.top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    // The row is materialized with the base modifier, without the insets and
                    // padding given to the column.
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
                    // The spacer precedes the icon in the row and carries the row's only weight.
                    SpacerComposable.spacer(composer, LayoutScope.weight(modifierCompanion, 1.0f))
                    val icon = PainterResources.painter(2131231103, composer)
                    val description = CommonComposables.stringResource(2131886243, composer)
                    val tint = AppColors.scheme.accent
                    val sizedModifier = androidx.compose.foundation.layout.c.m(modifierCompanion, AppSpacing.iconSize)
                    val cornerRadius = AppSpacing.cornerRadius
                    // Clip and background use the same corner radius, so the background follows
                    // the clipped outline.
                    val clippedModifier = ModifierExtensions.clipTo(sizedModifier, Shapes.rounded(cornerRadius))
                    val backgroundShape = Shapes.rounded(cornerRadius)
                    IconComposable.icon(icon, description,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.b(clippedModifier,
                            (composer.consume(LocalThemeColors.local) as ColorPalette).backgroundColor(), backgroundShape), false,
                            ResetStateAction(second as kotlin.jvm.internal.x_2, third as MutableState<*>), 7), AppSpacing.iconPadding), tint, composer, 8,
                        0)
                    // There is one call for each layout opened above, row first, then column. Keep
                    // the count in step with the layouts.
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The column background uses a rounded shape with a radius of 32.
                    val wrappedModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.a)
                    val themeColorsLocal = LocalThemeColors.local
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
                    // The title's text is built with the section spacing before the column content
                    // below it.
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
                    // The same InputState is bound to the text field and captured by the action's
                    // click handler.
                    val inputState = first as InputState
                    FieldComposables.textField(fieldModifier, inputState, inputOptions, label, hint, null, composer, 0, 32)
                    // A fixed gap of 24 separates the field from the data card.
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(modifierCompanion, 24f))
                    val dataState = second as State<*>
                    DataCardComposables.dataCard(null, dataState.value as Data, null, composer, 64, 5)
                    val actionText = CommonComposables.stringResource(2131886503, composer)
                    val actionColor = (composer.consume(themeColorsLocal) as ColorPalette).contentColor()
                    val alignment = AlignmentCompanion.horizontal
                    val element = HorizontalAlignElement(alignment)
                    val verticalPadding = 8f
                    val actionPadding = 12f
                    // isActionButtonSingleTimeVisible is read from the current data on each
                    // composition of this branch and passed into the modifier chain with the
                    // ActionClick.
                    TextComposable.text(actionText,
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(ModifierExtensions.clipTo(androidx.compose.foundation.layout.a_2.n(element,
                            0.0f, 0.0f, actionPadding, verticalPadding, 3), Shapes.circle),
                            (dataState.value as Data).isActionButtonSingleTimeVisible,
                            ActionClick(inputState, third as ActionViewModel), 6), actionPadding, verticalPadding), actionColor, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131064)
                    // These four calls close what the column opened, innermost first. Adding or
                    // removing a start above needs a matching change here.
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
            }
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch passes a fixed 72 as changed and may skip entirely. Tag 25 calls
                    // the same provider with a NodeOwner and never skips.
                    val view = first as PlatformView
                    val content = third as ContentContainer
                    PlatformLocals.provide(view, second as PlatformHandler, content, composer, 72)
                }
            }
            25 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(73)
                PlatformLocals.provide(first as NodeOwner, second as PlatformHandler, third as ContentContainer, composer, changed)
            }
            // The other tags are built in ComposableContentLambda.kt.
            else -> Unit
        }
    }
}
