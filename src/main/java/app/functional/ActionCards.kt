/*
 * Draws two pieces of list UI: a tappable event row and a themed "show all" text button. The row
 * puts a cropped thumbnail beside a column holding the name, a place-and-distance line and
 * caller-supplied badge content.
 */
package app.functional

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import app.ui.compose.ActionBadgeContent
import coil.compose.AsyncImage
import cz.ixderen.arthur.R

/** An event's card in a list: image, name, place and distance, and a badge line; a tap opens it. */
@Composable
fun ActionCard(
    modifier: Modifier?,
    name: String,
    place: String?,
    distance: String,
    onClick: () -> Unit,
    imageUrl: String?,
    badge: ActionBadgeContent,
) {
    // A null modifier falls back to the empty Modifier; clickable comes before padding, so the
    // padded margin is part of the tap area.
    Row((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = AppSpacing.medium, vertical = 8.dp)) {
        // The thumbnail is a 64 dp square, cropped to fill and clipped to 8 dp corners, with no
        // content description.
        AsyncImage(imageUrl, null, Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(name, color = appColors.textPrimary, style = AppTypography.body)
            // With no place only the distance shows; otherwise they are joined by a bullet, so
            // "Park" and "2 km" give "Park • 2 km".
            Text(if (place == null) distance else "$place \u2022 $distance", color = appColors.textSecondary, style = AppTypography.caption)
            badge()
        }
    }
}

/** The "show all" button at the end of a list's heading. */
@Composable
fun ShowAllButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.show_all), color = appColors.link, style = AppTypography.caption)
    }
}
