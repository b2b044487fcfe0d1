/*
 * Renders one action as a list row. The outer column is tinted when the action is premium, and
 * inside it sit a clickable row and a premium banner. The row holds a 72dp photo (with a
 * placeholder), then three text lines: name, dates and distance. Clicking the row runs a
 * NavigateToActionLambda built from the same item, so its navigation uses the item's id and name.
 * ActionItemRow is the entry point without a modifier and passes an empty Modifier to the full
 * version.
 */
package app.home5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.photo.Photo
import app.premium.PremiumBanner
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import cz.ixderen.arthur.data.model.local.ListItemContainer

@Composable
fun ActionItemRow(event: ListItemContainer.ActionItem, navHostController: NavController) {
    ActionItemRowWithModifier(Modifier, event, navHostController)
}

/**
 * Callers can pass a modifier to size or position the whole block; it is applied before this
 * block's own width, height, background and padding.
 */
@Composable
fun ActionItemRowWithModifier(
    modifier: Modifier = Modifier,
    event: ListItemContainer.ActionItem,
    navHostController: NavController
) {
    // The context is read here during composition because getDatesTextFormatted needs it to build
    // the dates text.
    val context = LocalContext.current

    // color based on premium or standard
    val bgColor = if (event.data.isPremium == true) {
        // The comparison is with true, so an isPremium of null counts as standard and gets the
        // plain background.
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.background
    }

    // Background is applied before padding, so the tint also fills the extra 8dp at the bottom
    // below the banner.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(bgColor)
            .padding(bottom = 8.dp)
    ) {
        // Row content: opens the action detail when clicked
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = NavigateToActionLambda(navHostController, event))
                .padding(horizontal = AppSpacing.spacing, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image with placeholder
            Photo(
                Modifier.size(72.dp).clip(RoundedCornerShape(12.dp)),
                event.data.imageUrl,
                PhotoPlaceholderContent
            )

            // 12dp gap between the 72dp photo and the text column.
            Spacer(Modifier.width(12.dp))

            // Weight 1f gives the text column all the width left after the photo and gap. Long
            // names therefore cut off with an ellipsis after two lines instead of pushing the row
            // wider.
            Column(Modifier.weight(1f)) {
                // Text 1: name
                Text(
                    event.data.name,
                    color = AppTheme.current.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.body
                )

                // Text 2: dates
                Text(
                    event.data.getDatesTextFormatted(context),
                    color = AppTheme.current.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.caption
                )

                // Text 3: distance
                Text(
                    event.data.displayDistance,
                    color = AppTheme.current.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.caption
                )
            }
        }

        // Premium banner below the row
        PremiumBanner(
            null,
            event.data.isPremium,
            event.data.premiumButtonText,
            event.data.premiumLink
        )
    }
}
