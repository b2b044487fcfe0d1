/*
 * Runs one of several composable bodies, chosen by branch when invoked, so list items, profile
 * pager pages and a pager page holder all share one function type. Callers pass scope, index or
 * page, the Composer and the changed bit mask as four untyped arguments. The fields captured and
 * callbacks hold the data source and the view model, navigation controller or content lambda, and
 * each branch casts them to the types it expects. List branches compare the changed bits against a
 * mask to decide whether to skip, then read the item at index and render it.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import androidx.paging.ItemSnapshotList
import app.account.AccountViewModel
import app.entries.EntriesViewModel
import app.entries.Entry
import app.entries.EntryRow
import app.map3.SearchViewModel
import app.search.PlaceSuggestionItem
import app.search.PredictionClickAction
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse
import app.ui.compose.ItemSelectLambda
import app.settings.nav.ProfileViewModel
import cz.ixderen.arthur.data.model.Comment
import androidx.paging.compose.LazyPagingItems
import cz.ixderen.arthur.data.model.FollowRequest

// CLASS: Composable lambdas for list items, profile pages, navigation entries and pager pages, selected by branch.
// Branch 3 stands in ComposeItemLambdaLibrary.kt (see build-excludes.txt).
public final class ComposeItemLambda(val captured: Any?, val branch: Int, val callbacks: Any?) : (Any?, Any?, Any?, Any?) -> Unit  {

    /**
     * Builds the pager page holder: pageState goes to captured, content goes to callbacks, and
     * branch 8 has no case of its own, so invoke runs the else branch.
     */
    constructor(content: ComposableLambda, pageState: MutableIntState) : this(pageState, 8, content)

    public override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (this.branch) { // BRANCH: Select the lambda body for this instance.
            0 -> { // Paged list item rendered through the given content lambda.
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the caller left the index slot (mask 0x70) unset, it becomes 32 when the
                // index changed and 16 when not. Skipping needs exactly 144 after masking. With
                // changed 128 and the same index, 128 or 16 is 144, so the item is skipped. With a
                // changed index the value is 160, which masks to 128, so the item is recomposed.
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading from LazyPagingItems also reports the access to the pager, which may
                    // load more pages; a null placeholder renders nothing.
                    val next: Any? = (this.captured as LazyPagingItems<*>).get(index)
                    if (next != null) {
                        (this.callbacks as ComposableLambda).invoke(next, composer, 0)
                    }
                }
                return
            }
            1 -> { // Profile pager page.
                val page = (p1 as Number).toInt()
                val composer = p2 as Composer
                val viewModel = this.callbacks as ProfileViewModel
                val navController = this.captured as NavHostController
                when (page) {
                    0 -> {
                        // Each page opens and closes its own group with a distinct key, so
                        // switching pages swaps groups instead of reusing the other page's slots.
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
                        // Any page other than 0 or 1 still opens and closes a group before
                        // throwing, so only two pages can be shown.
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
                // If the caller left the scope slot (mask 0xe) unset, it becomes 4 when the scope
                // changed and 2 when not; the index slot is then filled as in branch 0.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                // Mask 0x2db also covers the scope slot, so skipping needs 146. With changed 128
                // and both scope and index unchanged, 128 or 2 or 16 is 146, so the row is
                // skipped. A changed scope gives 148, which masks to 144, so the row is
                // recomposed.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val next3 = (this.captured as ItemSnapshotList<*>).get(index) as Comment?
                    composer.startReplaceableGroup(-377398201)
                    // The group is opened and closed whether or not the comment is null, so both
                    // cases leave the same group structure.
                    if (next3 != null) {
                        com.bumptech.glide.d_2.g(next3, this.callbacks as NavHostController, composer, 576)
                    }
                    composer.endReplaceableGroup()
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
                    // The item is read by position, so an index beyond the captured list's size
                    // throws.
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
                    // The captured list is snapshot state, so this read is recorded and a later
                    // change to the list recomposes the item.
                    val list = (this.captured as SnapshotStateList<*>).get(index) as Entry
                    composer.startReplaceableGroup(-1666415498)
                    EntryRow(list, ItemSelectLambda(this.callbacks as EntriesViewModel, 26, list), composer, 64)
                    composer.endReplaceableGroup()
                }
                return
            }
            6 -> { // Follow request list item rendered through the given content lambda.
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
                    // A null item throws in this cast, so unlike branch 0 the content lambda is
                    // called for every index that is read.
                    val list2 = (this.captured as List<*>).get(index) as FollowRequest
                    composer.startReplaceableGroup(372424147)
                    (this.callbacks as ComposableLambda).invoke(list2, composer, 0)
                    composer.endReplaceableGroup()
                }
                return
            }
            7 -> { // Account profile pager page.
                val page = (p1 as Number).toInt()
                val composer = p2 as Composer
                val viewModel = this.callbacks as AccountViewModel
                val navController = this.captured as NavHostController
                // The same helpers as branch 1 are called here, but with the account view model,
                // other changed masks and true in place of false.
                when (page) {
                    0 -> {
                        composer.startReplaceableGroup(-1368899834)
                        com.bumptech.glide.d_2.e(navController, viewModel, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(-1368899669)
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
            else -> { // Horizontal pager page: records the page and renders its content.
                val scope = p0 as PagerScope
                val page = (p1 as Number).toInt()
                val composer = p2 as Composer
                // The page is written into the captured int state before the content runs, so
                // readers see the page composed most recently. The content receives the caller's
                // page bits (mask 0x70) with 8 in the scope slot, and all other bits are dropped.
                val changed = (p3 as Number).toInt()
                (this.captured as MutableIntState).intValue = page
                (this.callbacks as ComposableLambda).invoke(scope, page, composer, (changed and 0x70) or 8)
                return
            }
        }
    }
}
