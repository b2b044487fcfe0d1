@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Snackbar
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import app.common.util.composableLambdaOf
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.runComposable
import androidx.compose.ui.semantics.popup
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.layout.windowInsetsPadding

/*
 * Maps the compiled build's made-up names of this package onto the libraries' public API:
 * ForwardingComposeLambda is Snackbar's restart lambda (its data, modifier, shape and five colours);
 * TextHelper.text is material3's Text. ComposableSurfaceLambda is the placeholder decoration of
 * a text field: StateColors are its TextFieldColors (the placeholder's disabled, error, focused and
 * unfocused colours, packed), TextStyleSet the theme's Typography (ColorRoleLookup.current is its
 * local, defaultColors; textStyle the placeholder's bodyLarge), ContentStyleProvider material3's
 * ProvideContentColorTextStyle, internal to material3, through the public locals it provides.
 */
typealias StateColors = TextFieldColors

val TextFieldColors.disabledColor: Long get() = disabledPlaceholderColor.value.toLong()
val TextFieldColors.pressedColor: Long get() = errorPlaceholderColor.value.toLong()
val TextFieldColors.activeColor: Long get() = focusedPlaceholderColor.value.toLong()
val TextFieldColors.inactiveColor: Long get() = unfocusedPlaceholderColor.value.toLong()

typealias TextStyleSet = Typography

val ColorRoleLookup.current get() = defaultColors
val Typography.textStyle: TextStyle get() = bodyLarge

object ContentStyleProvider {
    /** ProvideContentColorTextStyle(contentColor, textStyle, content): the colour, and the style merged into the current one. */
    fun provide(contentColor: Long, textStyle: TextStyle, content: Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) {
            CompositionLocalProvider(
                LocalContentColor provides Color(contentColor.toULong()),
                LocalTextStyle provides LocalTextStyle.current.merge(textStyle),
                content = composableLambdaOf<@Composable () -> Unit>(content),
            )
        }
}
typealias ScrollingContentState = SnackbarData

object ForwardingContent {
    /** Snackbar(data, modifier, shape, container, content, action, action content and dismiss colours). */
    fun forward(
        data: SnackbarData, modifier: Modifier, shape: Shape, containerColor: Long, contentColor: Long, actionColor: Long,
        actionContentColor: Long, dismissActionContentColor: Long, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Snackbar(
            data, modifier, shape = shape, containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()),
            actionColor = Color(actionColor.toULong()), actionContentColor = Color(actionContentColor.toULong()),
            dismissActionContentColor = Color(dismissActionContentColor.toULong()),
        )
    }
}

object TextHelper {
    /**
     * material3's Text, in the compiled form that hand-driven code calls; its callers default every
     * value but the text and the modifier (defaults mask 131068).
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) { Text(text, modifier ?: Modifier) }

    /** [text] under the name UiActionLambda kind 4 calls it by (every value but the text defaulted, mask 131070). */
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** The same Text in the colour that its caller gives (defaults mask 131064). */
    fun text(
        text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) { Text(text, modifier, color) }
}

/** TextHelper, under another made-up holder name. */
typealias TextComposables = TextHelper

/** TextHelper, under the holder name of a form field's label (ComposeLambda case 8), which leaves the modifier out. */
typealias Texts = TextHelper

/**
 * material3's Text in the compiled form that the toggle labels call (SwitchingComposeLambda): their
 * colour, weight, alignment, line limit and style.
 */
object AppText {
    fun text(
        text: String, modifier: Modifier, color: Color, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long, textDecoration: Any?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Text(text, modifier, color, fontWeight = fontWeight, textAlign = textAlign, maxLines = maxLines, style = style)
    }
}

/** The app's colour scheme as a composition local, and a neutral container of it. */
object AppColorSchemeLocal {
    val local = app.theme.LocalAppColors
}

fun app.theme.ColorScheme.containerColor() = backgroundGray

/** material3's SliderState, whose drag the slider's input collector runs. */
typealias CollectFlowSuspend = androidx.compose.material3.SliderState

/** A popup's semantics (its popup() property), which a sheet's popup box sets (ComposeLambda case 1). */
object SemanticsLambdas {
    val DEFAULT_PROPERTIES: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit = { popup() }
}

/** The compiled build's name for a sheet's anchor value (LambdaDispatcher kind 1 makes a SheetState at one). */
typealias DragTarget = androidx.compose.material3.SheetValue

/*
 * ComposeSwitchLambda's names: AnimatedPadding is material3's TabPosition, whose width (start) and
 * left (top) TabRowDefaults.tabIndicatorOffset animates; TransitionData AnimatedContent's
 * ContentTransform; CallbackModifier foundation-layout's onConsumedWindowInsetsChanged, and
 * BoxScopeHolder its windowInsetsPadding of a WindowInsets (ThemeHolder), which those composed
 * modifiers remember; RetryAction and ButtonClickAction a click.
 */
typealias AnimatedPadding = androidx.compose.material3.TabPosition

val androidx.compose.material3.TabPosition.start: androidx.compose.ui.unit.Dp get() = width
val androidx.compose.material3.TabPosition.top: androidx.compose.ui.unit.Dp get() = left

/** animateDpAsState(targetValue, animationSpec) on the Composer that hand-driven code holds. */
fun animateDpAsState(
    targetValue: androidx.compose.ui.unit.Dp, animationSpec: androidx.compose.animation.core.AnimationSpec<androidx.compose.ui.unit.Dp>,
    composer: Composer, changed: Int,
): androidx.compose.runtime.State<androidx.compose.ui.unit.Dp> =
    app.compose.valueOf(composer) { androidx.compose.animation.core.animateDpAsState(targetValue, animationSpec) }

typealias TransitionData = androidx.compose.animation.ContentTransform

typealias CallbackModifier = Modifier

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
fun CallbackModifier(onChange: Function1<*, *>): Modifier =
    Modifier.onConsumedWindowInsetsChanged(onChange as (androidx.compose.foundation.layout.WindowInsets) -> Unit)

typealias ThemeHolder = androidx.compose.foundation.layout.WindowInsets

typealias BoxScopeHolder = Modifier

fun BoxScopeHolder(insets: androidx.compose.foundation.layout.WindowInsets): Modifier =
    Modifier.windowInsetsPadding(insets)

typealias RetryAction = () -> Unit

typealias ButtonClickAction = () -> Unit

val cz.ixderen.arthur.data.model.UserFromSearch.fullName: String get() = getFullName()

val cz.ixderen.arthur.data.model.GalleryItem.isVideo: Boolean get() = isVideo()
val cz.ixderen.arthur.data.model.GalleryItem.isAudio: Boolean get() = isAudio()
val cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2.isVideo: Boolean get() = isVideo()
val cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2.isAudio: Boolean get() = isAudio()

/** SearchScreens.drawInfoCard on the Composer that a composable lambda holds. */
fun app.search.SearchScreens.drawInfoCard(
    modifier: Modifier?, title: String?, subtitle: String?, subtitleIcon: String?, onClick: () -> Unit, imageUrl: String?,
    placeholderIcon: @Composable () -> Unit, composer: Composer, changed: Int,
) = runComposable(composer, changed) { drawInfoCard(modifier, title, subtitle, subtitleIcon, onClick, imageUrl, placeholderIcon) }

/** SearchScreens.drawCategoryIcon on the Composer that a composable lambda holds. */
fun app.search.SearchScreens.drawCategoryIcon(categoryId: Int?, changed: Int, composer: Composer) =
    runComposable(composer, changed) { drawCategoryIcon(categoryId) }

/** UiHelpers.showActionButton, under the name a composable lambda calls. */
fun app.ui.screens.UiHelpers.actionButton(
    changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, text: String, enabled: Boolean,
) = showActionButton(changed, defaults, composer, modifier, onClick, text, enabled)

/**
 * DragTargetHolder is material3's SheetState; collect() is its show(), which ModalBottomSheet's
 * opening effect (SuspendingCollector) runs.
 */
typealias DragTargetHolder = androidx.compose.material3.SheetState

suspend fun androidx.compose.material3.SheetState.collect() = show()

/** A lazy list's scroll position, as a restart lambda names it (the feed's list). */
typealias ComposeScope = androidx.compose.foundation.lazy.LazyListState

/** A composable lambda's content, as ComposableContentLambda's tags hand it on (M0.a_2's ComposableLambda). */
typealias ContentContainer = androidx.compose.runtime.internal.ComposableLambda

/*
 * ComposeLambda case 23's names: the new group's screen (CreateGroupScreen, through TopBarHelper's
 * compiled form), whose first argument, GroupScreenState, is its nav controller.
 */
typealias GroupScreenState = androidx.navigation.NavController

fun com.bumptech.glide.d_2.d(navController: androidx.navigation.NavController, viewModel: app.game.ui.CreateGroupViewModel, composer: Composer, changed: Int) =
    app.topbar.TopBarHelper.createGroupContent(navController, viewModel, composer, changed)

// The text field decoration's made-up names.

/** A text field's colours, as TextFieldDecorator hands them to its decoration box. */
typealias DecorationParams = androidx.compose.material3.TextFieldColors

/** A two-field form's submit (kind 4: both texts to the callback once the group is valid), as the login's password field's Done key runs it. */
typealias FormSubmitLambda = MultiStepLambda

/** material3's bottom sheet state, as SheetToggleJob shows and hides it. */
typealias SheetContent = androidx.compose.material3.SheetState

// ---- SheetContentLambda's last mode (the follows screen's content): its tab row.

/** The made-up holder of the tab row: material3's TabRow in compiled form (C0.D4_2.a). */
object TabStrip {
    fun row(selectedTabIndex: Int, modifier: Modifier?, containerColor: Color, contentColor: Color, indicator: Any?, divider: Any?, tabs: Any, composer: Composer, changed: Int) =
        C0.D4_2.a(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs, composer, changed)
}

/*
 * ComposableContentLambda's tags 10 and 13: the theme's colours as a palette (the screen's
 * background and its text), material3's Icon and Text in their compiled forms.
 */
typealias ColorPalette = app.theme.ColorScheme

fun app.theme.ColorScheme.backgroundColor() = background
fun app.theme.ColorScheme.contentColor() = textDark

object IconComposable {
    /** Icon(painter, description, modifier, tint). */
    fun icon(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { androidx.compose.material3.Icon(painter, description, modifier, tint) }

    /** The same Icon, as app.dispatch.UiActionLambda's kind 12 names it. */
    fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        icon(painter, description, modifier, tint, composer, changed, defaults)
}

object TextComposable {
    /** Text(text, modifier, color, style); the values passed as 0, null or false keep their defaults. */
    fun text(
        text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) { Text(text, modifier, color, style = style ?: LocalTextStyle.current) }
}

// ---- ComposeLambda's cases 4 and 10: the composables that they restart, in the compiled call's form.

/** A tappable area (buttons.ClickableArea). */
fun com.bumptech.glide.d_2.a(modifier: Modifier, onClick: kotlin.jvm.functions.Function0<Unit>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { buttons.ClickableArea(modifier) { onClick.invoke() } }

/** The share area (app.profile.screen.ShareContent). */
fun android.support.v4.media.session.b.g(modifier: Modifier, shareHelper: app.profile.screen.ShareHelper, composer: Composer, changed: Int) =
    runComposable(composer, changed) { app.profile.screen.ShareContent(modifier, shareHelper) }

// ---- app.dispatch.UiActionLambda's kind 12: its back icon's click, which the compiled build builds as
// ActionLambda(onBack, 4), a form that ActionLambda's constructors lack.

/** The back icon's click (BackClick), under the name and in the form that its caller uses. */
fun ActionLambda(onBack: Function1<*, *>, kind: Int): () -> Unit = BackClick(onBack)

// ---- ComposeSlotLambda's branch 11.

/** The compiled build's lambda class z4_2 built as branch 11's action area (kind 11 on its view model). */
fun z4_2(viewModel: androidx.lifecycle.ViewModel?, kind: Int) = ActionAreaContent(viewModel)
