// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the screen's restart.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.ui.util.UiHelper
import itemlist.ItemListViewModel
import menu.MenuItems

@Suppress("UNUSED_PARAMETER")
class ItemsScreenRestart(
    private val navController: NavHostController, private val content: ComposableLambda, private val items: MenuItems,
    private val viewModel: ItemListViewModel, private val title: String, private val selectedIndex: Int?, private val changed: Int, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        UiHelper.ItemsScreen(navController, content, items, viewModel, title, selectedIndex, composer, changed or 1)
}
