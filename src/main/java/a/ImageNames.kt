package a

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import app.ui.screens.UiHelpers

/* Maps the compiled build's shrunk name of the app's image loader (a.a_2) onto UiHelpers. */
object a_2 {
    /** An image loaded from [text] (a path or URL). */
    fun f(modifier: Modifier, text: String, placeholder: (@Composable BoxScope.() -> Unit)?, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) =
        UiHelpers.showTextContent(modifier, text, placeholder, contentScale, composer, changed, defaults)

    // a.a_2.h is UiHelpers.showActionButton, in the same argument order.

    /** A full-width action button with [text]; defaults bit 0 leaves the modifier, bit 3 enabled at their defaults. */
    fun h(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit, text: String, enabled: Boolean) =
        UiHelpers.showActionButton(changed, defaults, composer, modifier, onClick, text, enabled)

    /** The image's "cancel" placeholder (UiHelpers.showPlaceholderText), as its restart, app.search.SemanticsTextLambda's kind 2, calls it. */
    fun k(changed: Int, composer: Composer) = UiHelpers.showPlaceholderText(changed, composer)
}

// ---- app.resultutil.AppScreens' home header.

/** Modifier.shadow(elevation, shape, clip, ambientColor, spotColor); the set bits of [defaults] keep the shape (2) and clip (4) defaults. */
fun a_2.A(modifier: Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape?, clip: Boolean, ambientColor: androidx.compose.ui.graphics.Color, spotColor: androidx.compose.ui.graphics.Color, defaults: Int): Modifier {
    val usedShape = shape ?: androidx.compose.ui.graphics.RectangleShape
    return modifier.shadow(androidx.compose.ui.unit.Dp(elevation), usedShape, if (defaults and 4 != 0) elevation > 0f else clip, ambientColor, spotColor)
}

// ---- The follows pager's second page (gallery.PagerPageLambda case 1).

/** The followings' page of user [userId] (UiHelpers.showNavigationContent). */
fun a_2.b(navController: androidx.navigation.NavHostController, viewModel: Aa.b, userId: Int, composer: Composer, changed: Int) =
    UiHelpers.showNavigationContent(navController, viewModel, userId, composer, changed)

/** An image loaded from [text] that may be missing (a gallery item's url, gallery.PagerPageLambda case 0): none loads then. */
fun a_2.f(modifier: Modifier, text: String?, placeholder: (@Composable BoxScope.() -> Unit)?, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) =
    f(modifier, text ?: "", placeholder, contentScale, composer, changed, defaults)

// ---- D6.AppUtils.EmptyState's button: the same, with its action as the compiled build's Function0.
@JvmName("hAction")
fun a_2.h(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: hb.a_2, text: String, enabled: Boolean) =
    h(changed, defaults, composer, modifier, { onClick() }, text, enabled)
