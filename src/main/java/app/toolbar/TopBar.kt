package app.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.R

/** The back icon of a top bar: [iconResId] in a round tap target that calls [navigateBack]. */
@Composable
fun NavigationIconBox(modifier: Modifier = Modifier, navigateBack: () -> Unit, iconResId: Int = R.drawable.ic_arrow_back_24dp) {
    Box(modifier.size(AppSpacing.topBarOffset).clip(CircleShape).clickable(onClick = navigateBack), Alignment.Center) {
        Icon(painterResource(iconResId), stringResource(R.string.back), Modifier.size(AppSpacing.iconSize), tint = appColors.textPrimary)
    }
}

/**
 * A screen's top bar (callers add the status bar inset): the back icon (left out when not [enabled]), the
 * one-line [title] and, with [actionIconResId] and [onAction], an action icon at the end.
 */
@Composable
fun TopBarTitle(
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
    title: String?,
    iconResId: Int = R.drawable.ic_arrow_back_24dp,
    backgroundColor: Color = appColors.background,
    actionIconResId: Int? = null,
    onAction: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    Row(
        modifier.fillMaxWidth().background(backgroundColor).height(AppSpacing.topBarOffset),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (enabled) NavigationIconBox(navigateBack = navigateBack, iconResId = iconResId)
        Text(
            title ?: "",
            Modifier.weight(1f).padding(horizontal = AppSpacing.small),
            color = appColors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.title
        )
        if (actionIconResId != null && onAction != null) {
            Box(Modifier.size(AppSpacing.topBarOffset).clip(CircleShape).clickable(onClick = onAction), Alignment.Center) {
                Icon(painterResource(actionIconResId), null, Modifier.size(AppSpacing.iconSize), tint = appColors.textPrimary)
            }
        }
    }
}

/** The height of a top bar ([TopBarTitle]): content drawn under one starts this far down. */
val TopBarHeight = AppSpacing.topBarOffset
