package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.valueOf

/* The compiled build's made-up name of ui's string resources (resources.Strings). */
object Strings {
    fun stringResource(id: Int, composer: Composer): String = valueOf(composer) { stringResource(id) }

    fun get(id: Int, composer: Composer): String = stringResource(id, composer)
}

/** Strings, under another made-up holder name. */
typealias StringResources = Strings

/** Strings, under another made-up holder name. */
typealias ResourceStrings = Strings

/** ui's painterResource, as facade c's hand-driven screens call it. */
object ComposeResources {
    fun painter(id: Int, composer: Composer) = valueOf(composer) { painterResource(id) }
}

// ---- com.bumptech.glide.c.f (the home map page): its overlay, shown while the flag holds, with its toggle.
fun ComposeResources.rememberOverlay(visible: Boolean, toggle: () -> Unit, composer: Composer, changed: Int) =
    app.compose.valueOf(composer) { androidx.compose.runtime.remember(visible, toggle) { overlay.OverlayState(visible, toggle) } }
