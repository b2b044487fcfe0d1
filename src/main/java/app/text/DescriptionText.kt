/*
 * Draws a description paragraph in the app's primary text colour and body style, ending in an
 * ellipsis once the text needs more than maxLines lines.
 */
package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTypography
import app.theme.appColors

/** A description paragraph, cut with an ellipsis after [maxLines]. */
@Composable
fun DescriptionText(text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE) {
    // With the default Int.MAX_VALUE no line limit is reached, so the ellipsis only shows when a
    // caller passes a smaller maxLines.
    Text(text, modifier, color = appColors.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = maxLines, style = AppTypography.body)
}
