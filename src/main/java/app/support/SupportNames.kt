// Maps the compiled build's name of the top bar that restart lambdas call (app.support.TopBarTitle,
// in its compiled form) onto app.toolbar.TopBarTitle; DetailScreen, the event detail's view model
// that its top bar deletes through, is app.detail.EventActionViewModel, and DetailScaffold, the
// event detail's top bar in its compiled form, is DetailTopBar.
package app.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * TopBarTitle(modifier, navigateBack, title, iconResId, backgroundColor, actionIconResId, onAction,
 * enabled) in its compiled form: a defaults bit set keeps that argument's default.
 */
@Suppress("UNCHECKED_CAST")
fun TopBarTitle(
    modifier: Modifier?, navigateBack: Function0<*>, title: String?, iconResId: Int, backgroundColor: Long,
    actionIconResId: Int?, onAction: Function0<*>?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) {
    app.toolbar.TopBarTitle(
        modifier ?: Modifier,
        navigateBack as () -> Unit,
        title,
        if (defaults and 8 != 0) cz.ixderen.arthur.R.drawable.ic_arrow_back_24dp else iconResId,
        if (defaults and 16 != 0) app.theme.appColors.background else Color(backgroundColor.toULong()),
        if (defaults and 32 != 0) null else actionIconResId,
        if (defaults and 64 != 0) null else onAction as (() -> Unit)?,
        if (defaults and 128 != 0) true else enabled,
    )
}

typealias DetailScreen = app.detail.EventActionViewModel

/** DetailTopBar in its compiled form: defaults bit 12 keeps gameObjectId's default; [onMap] is its map icon's action. */
@Suppress("UNCHECKED_CAST")
fun DetailScaffold(
    title: String, topBarAlpha: Float, onTopBarHeight: Function1<*, *>, navController: NavController, showMapAction: Boolean,
    index: Int, showEdit: Boolean, showDelete: Boolean, onEdit: Function0<*>?, onDeleteRequested: Function0<*>,
    showMenu: Boolean, shareUrl: String?, gameObjectId: String?, composer: Composer, changed: Int, defaults: Int,
    onMap: (() -> Unit)? = null,
) = runComposable(composer, changed) {
    DetailTopBar(
        title, topBarAlpha, onTopBarHeight as (Int) -> Unit, navController as NavHostController, showMapAction, index, showEdit,
        showDelete, onEdit as (() -> Unit)?, onDeleteRequested as () -> Unit, showMenu, shareUrl,
        if (defaults and 4096 != 0) null else gameObjectId,
        onMap,
    )
}

/** VideoPlayer(modifier, url, title) in its compiled form. */
fun VideoPlayer(modifier: Modifier, url: String?, title: String?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { VideoPlayer(modifier, url, title) }

/** TitledCaption(modifier, imageUrl, caption) in its compiled form: defaults bit 1 keeps the bare modifier. */
fun TitledCaption(modifier: Modifier?, imageUrl: String?, caption: String?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, changed) { TitledCaption(if (defaults and 1 != 0) Modifier else modifier ?: Modifier, imageUrl, caption) }

/** CaptionLine(modifier, url) in the compiled form that its restart lambdas call. */
fun CaptionLine(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, url: String?) =
    runComposable(composer, changed) { CaptionLine(modifier, url) }

/**
 * ActionButton (an icon and a label on a rounded background) under the made-up name IconLabelButton,
 * in its compiled form: defaults bit 64 keeps isLoading's default, false.
 */
fun IconLabelButton(
    modifier: Modifier, title: String, iconRes: Int, onClick: Function0<*>, iconTint: Color, backgroundColor: Color,
    isLoading: Boolean, enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    ActionButton(modifier, title, iconRes, { onClick() }, iconTint, backgroundColor, if (defaults and 64 != 0) false else isLoading, enabled)
}
