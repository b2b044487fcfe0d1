package app.toolbar

import androidx.compose.runtime.Composable

/** The top bars under the holder name some screens call them by. */
object TopBarComposables {
    /** The back icon ([onClick]) and [title]: [TopBarTitle]. */
    @Composable
    fun NavigationIconBox(onClick: () -> Unit, title: String) = TopBarTitle(navigateBack = onClick, title = title)

    /** app.support.TopBarTitle in its compiled form. */
    fun show(
        modifier: androidx.compose.ui.Modifier?, navigateBack: Function0<*>, title: String?, iconResId: Int, backgroundColor: Long,
        actionIconResId: Int?, onAction: Function0<*>?, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        defaults: Int,
    ) = app.support.TopBarTitle(modifier, navigateBack, title, iconResId, backgroundColor, actionIconResId, onAction, enabled, composer, changed, defaults)

    /** [show], under the name ComposeLambda's top bars call it by. */
    fun topBar(
        modifier: androidx.compose.ui.Modifier?, navigateBack: Function0<*>, title: String?, iconResId: Int, backgroundColor: Long,
        actionIconResId: Int?, onAction: Function0<*>?, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int,
        defaults: Int,
    ) = show(modifier, navigateBack, title, iconResId, backgroundColor, actionIconResId, onAction, enabled, composer, changed, defaults)
}
