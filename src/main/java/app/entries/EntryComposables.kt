// EntryComposables written from its callers (app.search.MultiCaseLambda's cases 12 and 22): the compiled build's body is not in the tree.
package app.entries

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.listings.ListingEntry
import app.state.AppState
import app.compose.runComposable
import app.theme.AppSpacing
import app.theme.appColors

/** The made-up holder of a list of entries. */
object EntryComposables {
    /** The [entries] in a Scaffold's [padding], each as its text (as EntryRow shows an entry). */
    fun Entries(entries: List<*>, padding: PaddingValues, navController: NavController, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            LazyColumn(contentPadding = padding) {
                items(entries) { entry ->
                    Text(entry.toString(), Modifier.padding(AppSpacing.medium), color = appColors.textDark, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }

    /** A listing's route: its back bar (RouteFrame); nothing tells what [entry], [id] and [appState] show. */
    fun Listing(navController: NavController, entry: ListingEntry, id: Int, appState: AppState, composer: Composer, changed: Int) =
        runComposable(composer, 0) { RouteFrame(navController as NavHostController, Modifier) }
}
