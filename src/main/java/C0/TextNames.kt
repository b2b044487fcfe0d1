package C0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateToWithDecay
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.common.util.composableLambdaOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.runComposable

/*
 * Maps the compiled build's shrunk names of package C0 (material3) onto its public API: Text
 * (C0.e5_2), BasicAlertDialog (C0.C1_2's a), TabRow, Tab, Icon, CircularProgressIndicator (C0.y2_2), a sheet's values (C0.T2_2), a year's selection (C0.z0) and the members of the sheet's
 * swipeable state (C0.l4) that the sheet's coroutines call, on foundation's AnchoredDraggableState.
 */
@OptIn(ExperimentalMaterial3Api::class)
typealias T2_2 = SheetValue

/** A modal bottom sheet's state (rememberModalBottomSheetState's SheetState). */
@OptIn(ExperimentalMaterial3Api::class)
typealias S2_2 = androidx.compose.material3.SheetState

/** The date picker's year selection, called with the year. */
typealias z0 = (Int) -> Unit

/** The app's merged zero-argument actions (its kind 12 follows a suggested profile), shrunk into this package. */
typealias g0_2 = app.ui.compose.MultiActionLambda2

/** The swipeable state's animateTo(target, velocity). */
@OptIn(ExperimentalFoundationApi::class)
suspend fun <T> AnchoredDraggableState<T>.b(target: T, velocity: Float) {
    animateToWithDecay(target, velocity)
}

/** Its anchors; containsKey asks whether one stands for a value. */
@OptIn(ExperimentalFoundationApi::class)
fun <T> AnchoredDraggableState<T>.e(): DraggableAnchors<T> = anchors

@OptIn(ExperimentalFoundationApi::class)
fun <T> DraggableAnchors<T>.containsKey(value: T) = hasAnchorFor(value)

/** Its last velocity, as a state. */
@OptIn(ExperimentalFoundationApi::class)
val AnchoredDraggableState<*>.j: State<Float> get() = derivedStateOf { lastVelocity }

object e5_2 {
    /** Text, with the values the compiled call gives; the others keep their defaults. */
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?, textDecoration: Any?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Any?, softWrap: Any?, maxLines: Any?, minLines: Any?, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) { Text(text, modifier ?: Modifier, color, textAlign = textAlign, style = style) }

    /** Text without a style of its own (app.search.ScreenLambda2's dropdown items): the local text style. */
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?, textDecoration: Any?,
        textAlign: TextAlign?, lineHeight: Any?, overflow: Any?, softWrap: Any?, maxLines: Any?, minLines: Any?, onTextLayout: Any?,
        style: Nothing?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) { Text(text, modifier ?: Modifier, color, textAlign = textAlign) }
}

/** material3's TabRow in compiled form; the indicator and divider keep their defaults. */
object D4_2 {
    fun a(selectedTabIndex: Int, modifier: Modifier?, containerColor: Color, contentColor: Color, indicator: Any?, divider: Any?, tabs: Any, composer: Composer, changed: Int) =
        runComposable(composer, 0) { TabRow(selectedTabIndex, modifier ?: Modifier, containerColor, contentColor, tabs = composableLambdaOf(tabs)) }
}

/** material3's Tab in compiled form; the flags and unset colours keep Tab's defaults. */
object w4_2 {
    fun a(selected: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, selectedContentColor: Long, unselectedContentColor: Long, interactionSource: Any?, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, 0) { Tab(selected, onClick, modifier, content = composableLambdaOf<@Composable ColumnScope.() -> Unit>(content)) }
}

/** material3's Icon of a painter in compiled form. */
object s1_2 {
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { Icon(painter, contentDescription, modifier, tint) }
}

object y2_2 {
    /** CircularProgressIndicator(modifier); zero colours, width and cap keep the indicator's defaults. */
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        runComposable(composer, changed) { CircularProgressIndicator(modifier) }
}

/** The compiled build's merged one-argument lambda class C0.X2_2 is ChartLambda (its kinds 6, 7 and 8 stand in FollowRequestsKt, ComposeSlotLambda and ComposeUiUtils). */
typealias X2_2 = app.ui.compose.ChartLambda

/** material3's BasicAlertDialog in compiled form (ComposeActionLambda's case 1, its restart). */
object C1_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(onDismissRequest: () -> Unit, modifier: Modifier?, properties: androidx.compose.ui.window.DialogProperties?, content: Any, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            androidx.compose.material3.BasicAlertDialog(onDismissRequest, modifier ?: Modifier, properties ?: androidx.compose.ui.window.DialogProperties(), composableLambdaOf(content))
        }
}

// material3's date-picker headline and MaterialTheme under the shrunk names of app.search.ComposeActionLambda's cases 2 and 5 (their restarts).

/** The date picker's defaults, its state and its date formatter. */
@OptIn(ExperimentalMaterial3Api::class)
typealias k0_2 = androidx.compose.material3.DatePickerDefaults
@OptIn(ExperimentalMaterial3Api::class)
typealias b1_2 = androidx.compose.material3.DatePickerState
@OptIn(ExperimentalMaterial3Api::class)
typealias p0_2 = androidx.compose.material3.DatePickerFormatter

/** The theme's colour scheme, shapes and typography. */
typealias M_2 = androidx.compose.material3.ColorScheme
typealias O2_2 = androidx.compose.material3.Shapes
typealias Q5_2 = androidx.compose.material3.Typography

/** DatePickerHeadline of a state (its selected date and display mode) in compiled form. */
@OptIn(ExperimentalMaterial3Api::class)
fun androidx.compose.material3.DatePickerDefaults.a(
    state: androidx.compose.material3.DatePickerState, dateFormatter: androidx.compose.material3.DatePickerFormatter, modifier: Modifier,
    composer: Composer, changed: Int,
) = runComposable(composer, changed) { DatePickerHeadline(state.selectedDateMillis, state.displayMode, dateFormatter, modifier) }

/** MaterialTheme in compiled form. */
fun C1_2.g(
    colorScheme: androidx.compose.material3.ColorScheme, shapes: androidx.compose.material3.Shapes, typography: androidx.compose.material3.Typography,
    content: Any, composer: Composer, changed: Int,
) = runComposable(composer, changed) { androidx.compose.material3.MaterialTheme(colorScheme, shapes, typography, composableLambdaOf(content)) }

/** A text field's onValueChange (SwitchLambda's kind 28 hands it the new value): a lambda of one argument. */
typealias d0_2 = (Any?) -> Any?

// ComposeLambdaDispatcher's case 24 (app.followings) and UiHelpers2: the app's merged lambda of a
// nav graph or a tab's tap, shrunk into this package.
typealias B_2 = app.ui.compose.DispatchContentLambda

// ---- app.resultutil.AppScreens' home header: material3's colour scheme, read through its local,
// and Text and Icon called with an unset colour (0L, the compiled call's default).

/** The colour scheme's composition local (MaterialTheme.colorScheme reads it). */
object O_2 {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    val a = androidx.compose.material3.LocalColorScheme
}

/** The colour of the header's shadow (ambient): onBackground, the scheme's colour over its background. */
fun androidx.compose.material3.ColorScheme.d() = onBackground

/** The accent: the dot that marks active filters, and titles. */
fun androidx.compose.material3.ColorScheme.j() = primary

/** Text with its default colour and style; [overflow] and [maxLines] as the compiled call gives them (2 is Ellipsis). */
fun e5_2.b(
    text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?, textDecoration: Any?,
    textAlign: TextAlign?, lineHeight: Any?, overflow: Int, softWrap: Any?, maxLines: Int, minLines: Any?, onTextLayout: Any?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer, 0) {
    Text(
        text, modifier ?: Modifier, textAlign = textAlign, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        overflow = when (overflow) { 2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis; 3 -> androidx.compose.ui.text.style.TextOverflow.Visible; else -> androidx.compose.ui.text.style.TextOverflow.Clip },
    )
}

/** Icon of a painter with its default tint. */
fun s1_2.a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, 0) { Icon(painter, contentDescription, modifier) }

// ---- app.resultutil.AppScreens' first game point sheet: material3's modal bottom sheet.

/** rememberModalBottomSheetState(). */
@OptIn(ExperimentalMaterial3Api::class)
fun C1_2.z(composer: Composer) = app.compose.valueOf(composer) { androidx.compose.material3.rememberModalBottomSheetState() }

/** ModalBottomSheet(onDismissRequest, modifier, sheetState, windowInsets, content); the set bits of [defaults] keep the shape, colours, elevation and drag handle (3-8). */
@OptIn(ExperimentalMaterial3Api::class)
fun C1_2.h(
    onDismissRequest: () -> Any?, modifier: Modifier, sheetState: androidx.compose.material3.SheetState, shape: Any?, containerColor: Long,
    contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: androidx.compose.foundation.layout.WindowInsets,
    content: Any, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) {
    androidx.compose.material3.ModalBottomSheet(
        { onDismissRequest() }, modifier, sheetState, contentWindowInsets = { windowInsets },
        content = composableLambdaOf<@Composable ColumnScope.() -> Unit>(content),
    )
}

// ---- D6.AppUtils.EventDetailScreen: its top bar (ObjectEventLambda's kind 1, whose constructor
// takes the same title, events, nav controller, id, view model and states) and the saved confirm
// flag's first value (FlagStateFactory).
typealias F0_2 = app.ui.compose.ObjectEventLambda

typealias H5_2 = app.ui.compose.FlagStateFactory

// ---- D6.AppUtils.EmptyState: the colour of its column's background, the scheme's background.
fun androidx.compose.material3.ColorScheme.a() = background

// ---- app.search.MultiLambda's ids 5 and 6.

/** An effect's undoing that removes the observer it added to a lifecycle (kind 0). */
typealias P5_2 = app.lifecycle.ObserverRemoval

/**
 * The secondary colour: the start of a gradient that ends in primary (j), as the app's own
 * scheme's gradient (app.theme.ColorScheme.gradient) runs from secondary to primary.
 */
fun androidx.compose.material3.ColorScheme.l() = secondary

// ---- app.resultutil.AppScreens' dataScreen and mainScreen: the Scaffold and the main screen's content.

/** material3's Scaffold in its compiled form (app.widgets.ScreenScaffold.Scaffold). */
object D2_2 {
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = app.widgets.ScreenScaffold.Scaffold(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor,
        contentWindowInsets, content, composer, changed, defaults,
    )
}

/** The main screen's content is ComposeSlotLambda's branch 8. */
typealias u3_2 = app.ui.compose.ComposeSlotLambda

// ---- app.ui.compose.ComposeSlotLambda's last branch: a dropdown's items.

/** The dropdown item's text colour: onSurface, the colour that material3's own menu items give their text (MenuDefaults.itemColors). */
fun androidx.compose.material3.ColorScheme.f() = onSurface

// ---- app.ui.follow.FollowContentLambda's kinds 0 and 7: the time picker's state, and the theme's shapes.
/** The time picker's state (TimePickerState), whose 'OK' kind 7 draws. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias N5_2 = androidx.compose.material3.TimePickerState

/** The theme's shapes (MaterialTheme.shapes' local), as kind 0 reads them; O_2 is the colour scheme's. */
object P2_2 {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    val a = androidx.compose.material3.LocalShapes
}

/** The theme's large shape, which kind 0's dialog background takes. */
val androidx.compose.material3.Shapes.d get() = large
