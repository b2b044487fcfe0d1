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

    /** material3's Text in its compiled form, every value but the text defaulted (mask 131070: UiActionLambda kind 4). */
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, changed) { Text(text, modifier ?: Modifier) }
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
