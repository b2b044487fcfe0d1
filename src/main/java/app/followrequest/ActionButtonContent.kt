/*
 * Draws one of two rounded 42 dp action icons inside an AnimatedVisibility block: variant 0 is an
 * accept check on a light secondary color, and any other variant is a decline cross on the theme's
 * gray. A tap goes through a remembered BooleanCallbackAction, which turns the variant into the
 * Boolean given to onAction, so accept reports false and decline reports true. The enabled flag
 * only gates the click; the icon is drawn either way.
 */
package app.followrequest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.LightColors
import cz.ixderen.arthur.R

/**
 * Content of a clickable action icon shown inside AnimatedVisibility.
 *
 * @param enabled     Controls whether the icon is tappable
 * @param onAction    Callback invoked with `false` for variant 0 and `true` for variant 1
 * @param variant     Selects the icon, text and background
 */
class ActionButtonContent(private val enabled: Boolean, private val onAction: (Boolean) -> Unit, private val variant: Int) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Only 0 picks the accept icon; every other value, negatives included, falls to the
        // decline branch and passes 1 to BooleanCallbackAction.
        if (variant == 0) {
            // Modifier order matters: clip and background come before clickable so the ripple
            // stays inside the 16 dp rounded shape, and padding comes last so the whole 42 dp
            // square is tappable while the glyph gets 42 - 2×10 = 22 dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle),
                contentDescription = stringResource(id = R.string.check_circle_accept),
                modifier = Modifier.size(42.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = Color(LightColors.SECONDARY.toULong()), shape = RoundedCornerShape(16.dp))
                    .clickable(
                        enabled = enabled,
                        onClick = remember(onAction) { BooleanCallbackAction(onAction, 0) }
                    )
                    .padding(10.dp),
                tint = AppTheme.current.textDark
            )
        } else {
            // remember(onAction) keeps one callback object across recompositions and builds a new
            // one only when onAction changes.
            Icon(
                painter = painterResource(id = R.drawable.ic_cross_circle),
                contentDescription = stringResource(id = R.string.cancel_decline),
                modifier = Modifier.size(42.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = AppTheme.current.backgroundGray, shape = RoundedCornerShape(16.dp))
                    .clickable(
                        enabled = enabled,
                        onClick = remember(onAction) { BooleanCallbackAction(onAction, 1) }
                    )
                    .padding(10.dp),
                tint = AppTheme.current.textDark
            )
        }
    }
}
