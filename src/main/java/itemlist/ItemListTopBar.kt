// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the list's back bar with its title.
package itemlist

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.toolbar.TopBarTitle

@Suppress("UNUSED_PARAMETER")
class ItemListTopBar(private val navController: NavHostController, private val title: String, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        TopBarTitle(Modifier.statusBarsPadding(), { navController.navigateUp() }, title)
    }
}
