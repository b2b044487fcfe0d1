package material

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.compose.valueOf
import app.theme.ColorScheme
import app.theme.LocalAppColors
import cz.ixderen.arthur.data.model.local.Location
import devoptions.DevOptionsViewModel
import helpers.ComposeHelpers

/*
 * The compiled build's made-up names of material widgets (material3's Scaffold, Text, DropdownMenu
 * and Switch, in their compiled form), of the app's colours and of two screens' restart blocks
 * (package material), mapped onto material3, the app's theme and the screens.
 */

object ColorSchemeLocals {
    /** The app's colour scheme in force. */
    val localColors = LocalAppColors
}

fun ColorScheme.backgroundColor(): Color = background

/** The shadow under a raised card. */
fun ColorScheme.shadowColor(): Color = overlay

object Texts {
    /** Text, with the values the compiled call gives: overflow 2 is an ellipsis, maxLines 0 no limit. */
    fun text(
        text: String, modifier: Modifier, color: Color, fontSize: Any?, fontStyle: Any?, letterSpacing: Any?, textDecoration: Any?,
        textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Text(
            text, modifier, color, textAlign = textAlign as? TextAlign,
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style,
        )
    }
}

object Menus {
    /** DropdownMenu with [content] (a composable lambda on its ColumnScope). */
    fun dropdownMenu(
        expanded: Boolean, onDismiss: () -> Unit, modifier: Modifier, offset: Long, properties: Any?,
        content: ComposableLambda, composer: Composer, changed: Int,
    ) = runComposable(composer, 0) {
        DropdownMenu(expanded, onDismiss, modifier) { content(this, currentComposer, 0) }
    }
}

object Switches {
    fun switchToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int) =
        runComposable(composer, 0) { Switch(checked, onCheckedChange) }
}

/** A switch's change, written into [state]. */
class StateCallback(private val state: MutableState<Boolean>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}

/** The place form's "change the location" button: the address pick of the place. */
class LocationAction(private val location: Location?, private val kind: Int, private val navigator: NavHostController) : () -> Unit {
    override fun invoke() = navigator.navigate("main/pick/address?type=place&isNew=false")
}

/**
 * A screen's restart block, by [kind]: 20 recomposes the developer options screen
 * (ComposeHelpers.developerOptionsScreen), 28 draws the place-exists screen's top bar (back, and
 * its title).
 */
class ScreenRestart private constructor(
    private val navController: androidx.navigation.NavController,
    private val viewModel: DevOptionsViewModel?,
    private val changed: Int,
    private val kind: Int,
    private val items: List<*>?,
) : (Composer, Int) -> Unit {
    constructor(navController: androidx.navigation.NavController, viewModel: DevOptionsViewModel, changed: Int, kind: Int) :
        this(navController, viewModel, changed, kind, null)

    constructor(navController: androidx.navigation.NavController, kind: Int, items: List<*>) : this(navController, null, 0, kind, items)

    override fun invoke(composer: Composer, changed: Int) = when (kind) {
        20 -> ComposeHelpers.developerOptionsScreen(navController, viewModel!!, composer, this.changed or 1)
        else -> runComposable(composer, changed) {
            app.toolbar.TopBarTitle(
                Modifier.statusBarsPadding(), { navController.navigateUp() },
                androidx.compose.ui.res.stringResource(cz.ixderen.arthur.R.string.place_exists_title),
            )
        }
    }
}

/** Scaffold(topBar, content) on [composer]; the hand-driven callers leave its other slots at their defaults. */
object Scaffolds {
    fun scaffold(
        modifier: Any?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Scaffold(topBar = { topBar?.invoke(currentComposer, 0) }) { padding -> content(padding, currentComposer, 0) }
    }
}

/** material3's Icon of a painter, in the compiled call's form. */
object IconViews {
    fun icon(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, tint: Color,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) { Icon(painter, contentDescription, modifier, tint) }
}

/** material3's ColorScheme, under the compiled build's made-up name, and the colours it reads. */
typealias ColorPalette = androidx.compose.material3.ColorScheme
fun androidx.compose.material3.ColorScheme.primary() = primary
fun androidx.compose.material3.ColorScheme.secondary() = secondary

/**
 * The colour scheme that MaterialTheme provides: material3 keeps its composition local internal,
 * so the compiled build's consume of it reads MaterialTheme.colorScheme, the public API that reads it.
 */
object PaletteLocals {
    val LOCAL = ColorSchemeLocal
}

object ColorSchemeLocal

fun Composer.consume(local: ColorSchemeLocal): androidx.compose.material3.ColorScheme = valueOf(this) { MaterialTheme.colorScheme }

/** material3's Text, in the compiled call's form: overflow 2 is an ellipsis, maxLines 0 no limit. */
object MaterialTexts {
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Text(
            text, modifier, style = style, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }
}

// ---- the photo picker (com.bumptech.glide.c.C and d).

/** The camera permission's answer: app.ui.compose.MultiStepLambda's kind 3 (it opens the camera on the creation folder's file). */
typealias CameraLaunchCallback = app.ui.compose.MultiStepLambda

/** material3's ModalBottomSheet in compiled form; the set bits of [defaults] keep the state, shape, colours, elevation and drag handle. */
object ModalSheets {
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun sheet(
        onDismiss: () -> Any?, modifier: Modifier, sheetState: Any?, shape: Any?, containerColor: Long, contentColor: Long,
        tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: androidx.compose.foundation.layout.WindowInsets,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = app.compose.runComposable(composer, 0) {
        androidx.compose.material3.ModalBottomSheet(
            { onDismiss() }, modifier, contentWindowInsets = { windowInsets },
            content = app.common.util.composableLambdaOf<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content),
        )
    }
}

// ---- com.bumptech.glide.c.f (the home map page): its profile button's colours.
fun androidx.compose.material3.ColorScheme.surface() = surface

fun androidx.compose.material3.ColorScheme.onSurface() = onSurface
