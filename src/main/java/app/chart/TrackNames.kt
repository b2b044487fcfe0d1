package app.chart

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.detail.StateToggleAction as CameraToggleAction
import app.support.CategoryItemCard
import app.support.ExpandableText
import app.support.ObjectContactSection
import app.support.OptionalSection
import app.support.SpacedDivider
import app.support.VisitDataToggle
import app.theme.AppTheme
import app.theme.ColorScheme
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/*
 * Maps the compiled build's shrunk names that the hand-driven track detail (DetailContentLambda)
 * uses onto the Compose runtime's and the app's public API, and its calls in compiled form
 * (..., composer, changed) onto the app's composables through app.compose.runComposable. These
 * forward and hold no logic of their own.
 */

// The Composer's shrunk members (E0.p_2).
fun Composer.E(): Boolean = skipping
fun Composer.Q() = skipToGroupEnd()
fun Composer.W(key: Int) = startReplaceableGroup(key)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.M(): Any? = rememberedValue()
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun Composer.s(inserted: Boolean) = endReplaceableGroup()

/** E0.l_2.a: the composer's empty slot. */
val Composer.Companion.a: Any get() = Composer.Empty

/** E0.d0_2's value. */
fun MutableFloatState.k(): Float = floatValue

/** E0.q_2: a float state. */
object TrackStates {
    fun K(value: Float): MutableFloatState = mutableFloatStateOf(value)
}

/** Q0.j_2.a: the empty modifier; j1.X_2.k: a placement callback; a_2.l: horizontal padding. */
object TrackModifiers {
    val a: Modifier = Modifier

    fun k(modifier: Modifier, onPlaced: (Any?) -> Unit): Modifier = modifier.onGloballyPositioned { onPlaced(it as LayoutCoordinates) }

    fun l(modifier: Modifier, horizontal: Dp, vertical: Float, defaults: Int): Modifier = modifier.padding(horizontal = horizontal)
}

/** C0.e5_2.b: material3's Text in compiled form; only the text, modifier, colour and style are set. */
object TrackText {
    fun b(
        text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long, fontWeight: Any?,
        fontFamily: Any?, lineHeight: Long, textAlign: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) { Text(text, modifier, color, style = style) }

    /** A0.b.q: a gap of [height] dp, then the string [id]. */
    fun q(modifier: Modifier, height: Float, composer: Composer, id: Int, composer2: Composer): String {
        runComposable(composer, 0) { Spacer(modifier.height(height.dp)) }
        return R(id, composer)
    }

    /** G5.t_2.R: a string resource. */
    fun R(id: Int, composer: Composer): String {
        var text = ""
        runComposable(composer, 0) { text = stringResource(id) }
        return text
    }
}

/** app.theme.AppColors.palette: the colour scheme in force. */
object TrackPalette {
    val palette: ColorScheme get() = AppTheme.current
}

val ColorScheme.textColor: Color get() = textPrimary
val ColorScheme.iconBackground: Color get() = backgroundGray
val ColorScheme.panelBackground: Color get() = backgroundGray
val ColorScheme.content: Color get() = textPrimary

/** The track map's click: the track's map route (NavigationAction kind 0). */
typealias EventNavigationLambda = NavigationAction

/** The track detail's view model, as its body names it. */
typealias SearchResultsSection = TrackViewModel

// The app's composables in the compiled form the track detail calls them.
fun CategoryItemCard(
    modifier: Modifier, data: CategoryData?, title: String, subtitle: String, description: String, address: String?,
    isOpen: Boolean?, phone: String?, mail: String?, composer: Composer, changed: Int,
) = runComposable(composer, 0) { CategoryItemCard(modifier, data, title, subtitle, description, address, isOpen, phone, mail) }

fun ExpandableText(modifier: Modifier?, description: String, maxLength: Int, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, 0) { ExpandableText(description = description) }

fun SpacedDivider(changed: Int, composer: Composer) = runComposable(composer, 0) { SpacedDivider() }

fun VisitDataToggle(
    objectId: Int, isVisited: Boolean, onToggle: ((Int, Boolean) -> Unit)?, toggleVisitData: Data<*>?, showCount: Boolean,
    enabled: Boolean, isConfirmed: Boolean, onRefresh: CameraToggleAction, showAction: Boolean, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) {
    VisitDataToggle(Modifier, objectId, isVisited, onToggle ?: { _, _ -> }, toggleVisitData ?: Data.empty<Any>(), showCount, enabled, isConfirmed, onRefresh)
}

fun OptionalSection(name: String?, imageUrl: String?, composer: Composer, changed: Int) =
    runComposable(composer, 0) { OptionalSection(name, imageUrl) }

fun ObjectContactSection(detail: ObjectEventV2, navHostController: NavHostController, composer: Composer, changed: Int) =
    runComposable(composer, 0) { ObjectContactSection(detail, navHostController) }

/** The track's route map (TrackRouteMap). */
fun TrackMapSection(event: ObjectEventV2, onMapClick: () -> Unit, trackData: Data<*>, composer: Composer, changed: Int) =
    runComposable(composer, 0) { TrackRouteMap(event, onMapClick, trackData) }

/** The track's distance, height span and difficulty (TrackStats). */
fun TrackInfoRow(modifier: Modifier?, distance: String?, accumulation: String?, time: String?, composer: Composer, changed: Int) =
    runComposable(composer, 0) { TrackStats(modifier ?: Modifier, distance, accumulation, time) }

operator fun ElevationChart.invoke(elevations: List<Float>, totalDistance: Float, composer: Composer, changed: Int) =
    runComposable(composer, 0) { ElevationChartContent(elevations, totalDistance) }

/** Whether the track's photo button takes a tap (PhotoPicker.isEnabled). */
fun com.bumptech.glide.c.PhotoPicker.hasPermission(): Boolean = isEnabled()

/** The track detail (DetailScreen) in the compiled form its restart lambda, DetailScreenLambda, calls it. */
fun TrackDetailScreen(
    callbacks: app.support.DetailScreenScope, navigation: NavHostController, event: ObjectEventV2, mapController: app.toggle.MapController?,
    category: CategoryData?, trackDataState: androidx.compose.runtime.MutableState<Data<*>?>, sheetState: CameraToggleAction,
    trackData: Data<*>, isEditable: Boolean, commentActions: app.detail.CommentAction, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    @Suppress("UNCHECKED_CAST")
    DetailScreen(callbacks, navigation, event, mapController!!, category!!, trackDataState as androidx.compose.runtime.MutableState<Data<*>>,
        sheetState, trackData, isEditable, commentActions)
}

/** The track screen's composables under the holder that ComposeActionLambda's restarts (cases 12 and 13) call them by, in compiled form. */
object TrackScreenKt {
    /** TrackScreen for the track [objectId]. */
    fun drawTrack(navController: NavHostController, viewModel: TrackViewModel, objectId: Int, title: String?, systemBars: app.state.SystemBarsController, composer: Composer, changed: Int) =
        runComposable(composer, changed) { TrackScreen(navController, viewModel, objectId, title, systemBars) }

    /** TrackStats (TrackInfoRow) on the default modifier, which the compiled call passes as the Modifier's companion (Q0.j_2). */
    fun drawTrackInfo(modifier: Q0.j_2, distance: String?, accumulation: String?, time: String?, composer: Composer, changed: Int) =
        TrackInfoRow(modifier.a, distance, accumulation, time, composer, changed)
}
