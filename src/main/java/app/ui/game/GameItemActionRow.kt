/*
 * Lays out one game of the list as a full-width row that runs onClick when tapped, with the name
 * and the distance centred vertically.
 */
package app.ui.game

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.ixderen.arthur.data.model.local.ListItemContainer

/** One game of the home list: its name and distance in a row; a click runs [onClick]. */
@Composable
fun GameItemActionRow(modifier: Modifier, item: ListItemContainer.GameItem, onClick: () -> Unit) {
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted name is measured after the distance, so only the name shrinks, cut to one
        // line with an ellipsis.
        Text(item.data.nazev, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(item.data.displayDistance)
    }
}
