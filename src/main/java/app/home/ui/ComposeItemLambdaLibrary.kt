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
import app.entries.EntriesViewModel
import app.entries.Entry
import app.entries.EntryRow
import app.settings.nav.ProfileViewModel
import app.search.PlaceSuggestionItem
import app.search.PredictionClickAction
import app.search.SearchViewModel
import app.ui.compose.ItemSelectLambda
import app.ui.compose.NavEntryLambda
import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.FollowRequest
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

/**
 * The branches of ComposeItemLambda but 0, 6 and the pager page (built), moved here (see README):
 * the profile pages (1, 7: com.bumptech.glide.d_2.e and c.f, with app.account.AccountViewModel),
 * the comment item (2: d_2.g), the navigation entry (3: app.ui.compose.NavEntryLambda), the place
 * prediction (4: app.search.PlaceSuggestionItem, PredictionClickAction) and the entry row (5:
 * app.entries) are missing.
 */
public final class ComposeItemLambdaLibrary(val captured: Any?, val branch: Int, val callbacks: Any?) : (Any?, Any?, Any?, Any?) -> Unit  {

    public override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        // Each branch casts captured, callbacks and the arguments to its own types. A branch
        // paired with mismatched values throws ClassCastException during composition.
        when (this.branch) { // BRANCH: Select the lambda body for this instance.
            1 -> { // Profile pager page.
                val page = (p1 as Number).toInt()
                val composer = p2 as Composer
                val viewModel = this.callbacks as ProfileViewModel
                val navController = this.captured as NavHostController
                // Only pages 0 and 1 exist. A pager with more pages throws at the else branch.
                when (page) {
                    0 -> {
                        composer.startReplaceableGroup(-2115450051)
                        com.bumptech.glide.d_2.e(navController, viewModel, composer, 72)
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(-2115449876)
                        com.bumptech.glide.c.f(navController, viewModel, false, composer, 456)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // The group is opened and closed before throwing, which keeps the
                        // composer's group stack balanced.
                        composer.startReplaceableGroup(-2115449652)
                        composer.endReplaceableGroup()
                        throw IllegalStateException("Unsupported page $page!")
                    }
                }
                return
            }
            2 -> { // Comment list item.
                val scope = p0 as LazyItemScope
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The entry may be null. The group is started and ended either way, so the
                    // slot layout stays stable.
                    val next3 = (this.captured as ItemSnapshotList<*>).get(index) as Comment?
                    composer.startReplaceableGroup(-377398201)
                    if (next3 != null) {
                        com.bumptech.glide.d_2.g(next3, this.callbacks as NavHostController, composer, 576)
                    }
                    composer.endReplaceableGroup()
                }
                return
            }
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
            4 -> { // Place prediction list item.
                val scope = p0 as LazyItemScope
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The index must lie within the captured list. The prediction's description is
                    // the text shown.
                    val prediction = (this.captured as List<*>).get(index) as PlaceAutocompleteResponse.Prediction
                    composer.startReplaceableGroup(121097508)
                    PlaceSuggestionItem(null, prediction.description, 0, PredictionClickAction(this.callbacks as SearchViewModel, prediction), composer, 0, 5)
                    composer.endReplaceableGroup()
                }
                return
            }
            5 -> { // Entry list item with a selection action.
                val scope = p0 as LazyItemScope
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = (this.captured as SnapshotStateList<*>).get(index) as Entry
                    composer.startReplaceableGroup(-1666415498)
                    // Selecting the row goes through EntriesViewModel with the row's own Entry.
                    EntryRow(list, ItemSelectLambda(this.callbacks as EntriesViewModel, 26, list), composer, 64)
                    composer.endReplaceableGroup()
                }
                return
            }
            7 -> { // Account profile pager page.
                val page = (p1 as Number).toInt()
                val composer = p2 as Composer
                val viewModel = this.callbacks as AccountViewModel
                val navController = this.captured as NavHostController
                when (page) {
                    0 -> {
                        composer.startReplaceableGroup(-1368899834)
                        // Same page layout as branch 1, but driven by AccountViewModel.
                        com.bumptech.glide.d_2.e(navController, viewModel, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(-1368899669)
                        // Unlike branch 1, this page passes true as the third argument.
                        com.bumptech.glide.c.f(navController, viewModel, true, composer, 392)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        composer.startReplaceableGroup(-1368899460)
                        composer.endReplaceableGroup()
                        throw IllegalStateException("Unsupported page $page!")
                    }
                }
                return
            }
            else -> return
        }
    }
}
