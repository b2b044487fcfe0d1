package material

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.theme.ColorScheme
import app.theme.LocalAppColors
import cz.ixderen.arthur.data.model.local.Location

/*
 * The compiled build's made-up names of material widgets and of the app's colours (package
 * material), mapped onto material3 and the app's theme.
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
            text, modifier, color, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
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

/** The place-exists screen's top bar (kind 28): back, and its title. */
class ScreenRestart(private val navController: androidx.navigation.NavController, private val kind: Int, private val items: List<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        app.toolbar.TopBarTitle(
            Modifier.statusBarsPadding(), { navController.navigateUp() },
            androidx.compose.ui.res.stringResource(cz.ixderen.arthur.R.string.place_exists_title),
        )
    }
}

/** Scaffold, with a top bar and content given as composable lambdas. */
object Scaffolds {
    fun scaffold(
        modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        androidx.compose.material3.Scaffold(topBar = { topBar?.invoke(currentComposer, 0) }) { padding -> content(padding, currentComposer, 0) }
    }
}
