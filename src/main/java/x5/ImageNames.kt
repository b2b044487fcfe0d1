package x5

import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.compose.runComposable
import app.ui.screens.drawObjectEvent

/* Maps the compiled build's shrunk class x5.g_2, into which its shrinker merged statics of several libraries, onto them: h is foundation's Image of a painter. */
object g_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); the set bits 8-64 of [defaults] keep the last four's defaults. */
    fun h(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        Image(
            painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (defaults and 32 != 0) 1f else alpha, colorFilter,
        )
    }
}

// ---- app.resultutil.AppScreens' missing-profile-data form: foundation's scrolling and the form's states.

/** A form field's state, remembered, its text starting as [text]; [validator] is the one its callers pass, none. */
fun g_2.D(text: String, validator: Any?, composer: androidx.compose.runtime.Composer, changed: Int): app.cache2.PasswordState =
    app.compose.valueOf(composer) { androidx.compose.runtime.remember { app.cache2.PasswordState(androidx.compose.runtime.mutableStateOf(text), false) } }

object j_2 {
    /** The fields of a form, validated together, remembered. */
    fun z(fields: List<app.cache2.PasswordState>, composer: androidx.compose.runtime.Composer): app.cache2.ValidatorGroup =
        app.compose.valueOf(composer) { androidx.compose.runtime.remember { app.cache2.ValidatorGroup(fields) } }

    /** Modifier.verticalScroll(state). */
    fun G(modifier: Modifier, state: androidx.compose.foundation.ScrollState) = modifier.verticalScroll(state)

    /** rememberScrollState(). */
    fun B(composer: androidx.compose.runtime.Composer) = app.compose.valueOf(composer) { androidx.compose.foundation.rememberScrollState() }
}

// ---- The follows pager's pages (gallery.PagerPageLambda case 1, UiHelpers.showNavigationContent).

/** A page of the follows pager: the users that [list] holds for user [userId] (app.map.helpers' FollowListPage); [followings] marks the followings' page. */
fun j_2.a(navController: androidx.navigation.NavHostController, userId: Int, list: app.follow.ProfileListViewModel, followings: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
    runComposable(composer, 0) { app.map.helpers.FollowListPage(navController, userId, list, followings) }

// ---- app.ui.compose.ComposeSlotLambda's branch 6: an old-format event under a scaffold's bar.

/** The event's card over its location's card (UiHelpers.drawObjectEvent, whose restart, app.search.ComposeActionLambda's case 11, casts each argument as non-null). */
fun g_2.n(
    event: cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2, navController: androidx.navigation.NavHostController?,
    category: cz.ixderen.arthur.data.model.local.CategoryData?, location: cz.ixderen.arthur.data.model.local.Location?,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = app.ui.screens.UiHelpers.drawObjectEvent(event, navController!!, category!!, location!!, composer, changed)

// ---- com.bumptech.glide.ComposeUiUtils.showGalleryScreen: its field, given no text.

/** D with no text: the field starts empty. */
@JvmName("DOfNullable")
fun g_2.D(text: String?, validator: Any?, composer: androidx.compose.runtime.Composer, changed: Int): app.cache2.PasswordState =
    D(text ?: "", validator, composer, changed)
