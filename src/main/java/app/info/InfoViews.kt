// Written from its caller (app.map.ContentDispatchLambda's variant 5): the compiled build's body is not in the tree.
package app.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors

object InfoViews {
    /** A line of information: the drawable [iconRes] (the Int, as the sibling variants' icons are) before [text]. */
    @Composable
    fun InfoText(modifier: Modifier, text: String, iconRes: Int) =
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), null, tint = appColors.textSecondary)
            Text(text, color = appColors.textDark, style = MaterialTheme.typography.bodyMedium)
        }
}
