// Written from its callers (app.search.ComposableContentLambda's tag 21, its restart) because the compiled build's
// body is not in the tree.
package app.listing

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.list.ListDetailViewModel
import app.theme.appColors

object ListingComposables {
    /** A list of [items], each shown as its text; nothing of [viewModel] is read. */
    fun items(items: List<*>, navController: NavHostController, viewModel: ListDetailViewModel, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            LazyColumn { items(items.size) { index -> Text(items[index].toString(), color = appColors.text, style = MaterialTheme.typography.bodyLarge) } }
        }
}
