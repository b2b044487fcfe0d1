package app.home5

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.ListItemContainer

/** Item content that renders an [ActionItemRow] for each action in a list. */
fun ActionItemClickHandler(navHostController: NavController): @Composable (Int, ListItemContainer.ActionItem) -> Unit =
    { _, event ->
        ActionItemRow(event, navHostController)
    }
