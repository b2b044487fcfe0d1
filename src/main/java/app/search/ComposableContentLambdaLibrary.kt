/*
 * Builds a two-argument function that Compose calls with a Composer and an Int of changed flags,
 * and that provides platform composition locals around a content container through
 * PlatformLocals.provide. The three constructor values are kept untyped and cast per tag: first is
 * the view or node owner, second the PlatformHandler, and third the ContentContainer. Only tags 24
 * and 25 do work, and any other tag returns without touching the composer. Tag 24 can skip its
 * group, while tag 25 has no skip check and uses flags derived from a fixed value.
 */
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
 * ComposableContentLambda's tags 24 and 25, left out of the build (see README): ui's internal
 * ProvideAndroidCompositionLocals. The other tags are built in ComposableContentLambda.kt.
 */
class ComposableContentLambda(val first: Any?, val second: Any?, val third: Any?, val tag: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * p1 must be the Composer for both tags, and tag 24 also needs p2 to be a Number; any other
     * type throws ClassCastException from the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (tag) {
            24 -> {
                val composer = p1 as Composer
                // Masking with 0xb keeps bits 0, 1 and 3, so the result is 2 only when bit 1 is
                // set and bits 0 and 3 are clear. For example, p2 6 gives 2 and can skip, while p2
                // 3 gives 3 and runs the provider.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    // Nothing is provided on this path, even when the constructor values have
                    // changed.
                    composer.skipToGroupEnd()
                } else {
                    // This branch passes a fixed 72 as changed and may skip entirely. Tag 25 calls
                    // the same provider with a NodeOwner and never skips.
                    val view = first as PlatformView
                    // third must be a ContentContainer here as in tag 25; the two tags differ in
                    // the type that first is cast to and in the changed value.
                    val content = third as ContentContainer
                    PlatformLocals.provide(view, second as PlatformHandler, content, composer, 72)
                }
            }
            25 -> {
                val composer = p1 as Composer
                // The fixed 73 goes through updateChangedFlags instead of being passed as is. p2
                // is never read, so the caller's flags have no effect on this call.
                val changed = ComposerUtils.updateChangedFlags(73)
                // first must be a NodeOwner for this tag; a PlatformView, which tag 24 expects,
                // fails this cast.
                PlatformLocals.provide(first as NodeOwner, second as PlatformHandler, third as ContentContainer, composer, changed)
            }
            // The other tags are built in ComposableContentLambda.kt.
            else -> Unit
        }
    }
}
