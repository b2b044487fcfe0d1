// Maps the compiled build's name of the top bar that restart lambdas call (app.support.TopBarTitle,
// in its compiled form) onto app.toolbar.TopBarTitle.
package app.support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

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
