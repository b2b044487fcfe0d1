/*
 * Fills a lazy list with one entry per suggestion in itemData. Invoking it registers size items,
 * keyed by IndexKeyLambda. Each entry's content is a SuggestionItemLambda that shares the stored
 * view model, coroutine scope and mutable data.
 */
package app.feed

import lists.IndexKeyLambda
import o0.N

class SuggestionRowLambda(
    val itemData: List<*>,
    val unavailable: V3.B_2,
    val mutableData: E0.Z_2<*>,
    val viewModel: HomeTabViewModel,
    val coroutineScope: xb.e_2,
) : kotlin.jvm.internal.Lambda<Any?>(1), hb.c {

    override fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as o0.e_2
        val items = itemData
        val size = items.size
        val keyProvider = IndexKeyLambda(11, items)
        val viewModel = this.viewModel
        val coroutineScope = this.coroutineScope
        // unavailable is passed as SuggestionItemLambda's second argument, which that class
        // forwards to suggestionCard.
        val navController = unavailable
        val mutableData = this.mutableData
        val itemContent = SuggestionItemLambda(items, navController, mutableData, viewModel, coroutineScope)
        // The item content is wrapped in M0.a_2 with a fixed key; null is passed as the second
        // argument of N.
        lazyListScope.N(size, null, keyProvider, M0.a_2(itemContent, true, -632812321))
        return Ua.o_2.a
    }
}
