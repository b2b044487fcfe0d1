/*
 * Content lambda for an animated-visibility block that draws a tappable retry icon tinted with
 * appColors.textDark. Tapping it calls onRetry.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.theme.appColors

class AnimatedRetryButtonContent(
    private val onRetry: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, 0) { Icon(
            painterResource(2131231105),
            stringResource(2131886240),
            Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onRetry).padding(
                8.dp,
            ),
            appColors.textDark,
        ) }
    }
}
