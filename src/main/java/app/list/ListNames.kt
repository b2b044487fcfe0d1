// Maps the compiled build's made-up names of package app.list onto the composables in the tree.
package app.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.entries.EntryComposables

/** A list of data in a Scaffold's padding (ScreenLambda2's kind 6). */
object DataListContent {
    /** app.entries.EntryComposables.Entries: the items in the padding, the same arguments. */
    fun render(items: List<*>, padding: PaddingValues, navController: NavController, composer: Composer, changed: Int) =
        EntryComposables.Entries(items, padding, navController, composer, changed)
}
