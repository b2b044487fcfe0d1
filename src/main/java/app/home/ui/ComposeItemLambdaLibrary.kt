package app.home.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.LocalOwnersProvider
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import app.account.AccountViewModel
import app.settings.nav.ProfileViewModel
import app.search.PlaceSuggestionItem
import app.search.PredictionClickAction
import app.search.SearchViewModel
import app.ui.compose.NavEntryLambda
import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

/**
 * The branch of ComposeItemLambda that stands apart (see README): 3 is navigation-compose's own
 * NavHost content, which draws an entry's destination through ComposeNavigator.Destination's
 * internal content (NavEntryLambda): NavHostKt$NavHost$32 (javap of navigation-compose 2.8.5). The other branches are built in ComposeItemLambda.
 */
public final class ComposeItemLambdaLibrary(val captured: Any?, val branch: Int, val callbacks: Any?) : (Any?, Any?, Any?, Any?) -> Unit  {

    public override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        // Each branch casts captured, callbacks and the arguments to its own types. A branch
        // paired with mismatched values throws ClassCastException during composition.
        when (this.branch) { // BRANCH: Select the lambda body for this instance.
            3 -> { // Navigation entry content shown inside the animated container.
                val scope = p0 as AnimatedContentScope
                val backStackEntry = p1 as NavBackStackEntry
                val composer = p2 as Composer
                @Suppress("UNCHECKED_CAST")
                val visibleEntries = (this.callbacks as State<List<NavBackStackEntry>>).value
                // The given entry is matched against the visible list. An entry no longer visible
                // renders nothing.
                val currentEntry = visibleEntries.lastOrNull { entry -> backStackEntry == entry }
                if (currentEntry != null) {
                    val content = composableLambda(composer, -1425390790, true, NavEntryLambda(currentEntry, 15, scope))
                    // The shared SaveableStateHolder lets each back stack entry keep its saved
                    // state under this provider.
                    currentEntry.LocalOwnersProvider(this.captured as SaveableStateHolder, content, composer, 456)
                }
                return
            }
            else -> return
        }
    }
}
