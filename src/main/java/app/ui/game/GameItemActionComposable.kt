/*
 * Passes its modifier, game item and navigation callback unchanged to GameItemActionRow and adds
 * nothing of its own.
 */
package app.ui.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.ixderen.arthur.data.model.local.ListItemContainer

@Composable
fun GameItemActionComposable(
    modifier: Modifier,
    item: ListItemContainer.GameItem,
    onClick: NavigateToGameItemAction
) {
    GameItemActionRow(modifier, item, onClick)
}
