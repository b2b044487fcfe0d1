package app.toolbar

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.theme.appColors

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

    /**
     * The navigation icon's place while it has none: a dot whose opacity moves to [value] over
     * [duration] ms with [easing] when [enabled], at once otherwise (FloatContentLambda).
     */
    @Composable
    fun NavigationIconBoxPlaceholder(modifier: Modifier, value: Float, easing: Easing, enabled: Boolean, duration: Int) {
        val alpha by animateFloatAsState(value, if (enabled) tween(duration, easing = easing) else snap(), label = "placeholder")
        Box(modifier.size(24.dp).alpha(alpha).background(appColors.textGrayDark, CircleShape))
    }
}
