/*
 * Renders one game item by wrapping the NavController and item in a NavigateToGameItemAction and
 * handing it on with a plain Modifier.
 */
package app.ui.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

@Composable
fun GameItemComposable(
    item: ListItemContainer.GameItem,
    navigator: NavController
) {
    GameItemActionComposable(
        Modifier,
        item,
        NavigateToGameItemAction(navigator, item)
    )
}
